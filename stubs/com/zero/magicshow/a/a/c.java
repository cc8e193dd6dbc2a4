// Stand-in for MagicShow's take-photo listener under the obfuscated name.
package com.zero.magicshow.a.a;

import android.graphics.Bitmap;

public interface c {
    void a(Bitmap bitmap);
}
