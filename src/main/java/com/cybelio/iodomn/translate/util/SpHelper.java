/*
 * Wraps one private SharedPreferences file for reading and writing ints and for clearing every key
 * at once.
 */
package com.cybelio.iodomn.translate.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file.
 */
public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a getInt right
        // afterwards already sees the new value.
        sp.edit().putInt(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
