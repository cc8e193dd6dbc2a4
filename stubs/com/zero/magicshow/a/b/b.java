// Stand-in for MagicShow's static holder of the host activity under the obfuscated name.
package com.zero.magicshow.a.b;

import android.app.Activity;

public final class b {
    public static Activity a;
}
