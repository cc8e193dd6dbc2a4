package com.github.gzuliyujiang.wheelpicker.b;

// Stand-in for AndroidPicker's OnNumberPickedListener under the obfuscated name.
public interface g_2 {
    void a(int position, Number item);
}
