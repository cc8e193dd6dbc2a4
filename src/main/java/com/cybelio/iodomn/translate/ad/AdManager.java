package com.cybelio.iodomn.translate.ad;

import android.content.Context;

/**
 * Stand-in ad manager: no SDK, it only keeps the enabled flag.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private boolean enabled = true;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
