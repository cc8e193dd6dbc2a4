// Stand-in for AndroidPicker's WheelFormatter under the obfuscated name.
package com.github.gzuliyujiang.wheelview.a;

public interface c {
    String a(Object item);
}
