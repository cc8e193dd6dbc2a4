package com.zero.magicshow.a.b;

import android.app.Activity;

// Stand-in for MagicShow's static holder of the host activity under the obfuscated name.
public final class b {
    public static Activity a;
}
