/*
 * Stores the personalised-recommendation switch in the private "ad" SharedPreferences file. Each
 * call looks the file up again through the App context, so it works only after the application has
 * started.
 */
package com.cybelio.iodomn.translate.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.cybelio.iodomn.translate.App;

/**
 * The personalised-recommendation switch, stored so it survives restarts.
 */
public class PersonalizedRecommend {
    private static final String KEY = "personalized_recommend";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        // The switch reads as on until it has been set once.
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        // apply() writes in the background, and later reads in the same process already see the
        // new value.
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
