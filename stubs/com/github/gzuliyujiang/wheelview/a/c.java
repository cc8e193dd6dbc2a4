package com.github.gzuliyujiang.wheelview.a;

// Stand-in for AndroidPicker's WheelFormatter under the obfuscated name.
public interface c {
    String a(Object item);
}
