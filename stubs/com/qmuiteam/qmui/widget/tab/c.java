// Stand-in for QMUI's QMUITabBuilder. Its state carries over from one build to the next.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class c {
    private String mText;
    private Drawable mNormal;
    private Drawable mSelected;

    // Normal icon
    public c e(Drawable normal) {
        mNormal = normal;
        return this;
    }

    // Selected icon
    public c f(Drawable selected) {
        mSelected = selected;
        return this;
    }

    public c h(String text) {
        mText = text;
        return this;
    }

    // g, i, b and j are style settings this stand-in does not draw
    public c g(float scale) {
        return this;
    }

    public c i(int normalTextSize, int selectedTextSize) {
        return this;
    }

    public c b(boolean value) {
        return this;
    }

    public c j(boolean value) {
        return this;
    }

    // Builds the tab
    public a a(Context context) {
        return new a(mText, mNormal, mSelected);
    }
}
