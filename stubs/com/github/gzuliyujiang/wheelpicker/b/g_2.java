// Stand-in for AndroidPicker's OnNumberPickedListener under the obfuscated name.
package com.github.gzuliyujiang.wheelpicker.b;

public interface g_2 {
    void a(int position, Number item);
}
