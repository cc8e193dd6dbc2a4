// Stand-in for pickmedialib's pick result (com.quexin.pickmedialib.d.a).
package com.quexin.pickmedialib.d;

public class a {
    private final boolean picked;
    private final String path;
    private final int requestCode;

    public a(boolean picked, String path, int requestCode) {
        this.picked = picked;
        this.path = path;
        this.requestCode = requestCode;
    }

    public boolean d() {
        return picked;
    }

    public String b() {
        return path;
    }

    public int c() {
        return requestCode;
    }
}
