// Stand-in for pickmedialib's pick request (com.quexin.pickmedialib.c.c).
package com.quexin.pickmedialib.c;

public class c {
    private int requestCode;

    // Pictures only; this stand-in picks nothing else.
    public c G() {
        return this;
    }

    public c I(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
