// Stand-in for QMUI's QMUITabBuilder. Its state carries over from one build to the next.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {
    private String mText;
    private Drawable mNormal;
    private Drawable mSelected;

    public QMUITabBuilder setNormalDrawable(Drawable normal) {
        mNormal = normal;
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable selected) {
        mSelected = selected;
        return this;
    }

    public QMUITabBuilder setText(String text) {
        mText = text;
        return this;
    }

    // Style settings this stand-in does not draw
    public QMUITabBuilder setSelectedIconScale(float scale) {
        return this;
    }

    public QMUITabBuilder setTextSize(int normalTextSize, int selectedTextSize) {
        return this;
    }

    public QMUITabBuilder setDynamicChangeIconColor(boolean value) {
        return this;
    }

    public QMUITabBuilder skinChangeWithTintColor(boolean value) {
        return this;
    }

    public QMUITab build(Context context) {
        return new QMUITab(mText, mNormal, mSelected);
    }
}
