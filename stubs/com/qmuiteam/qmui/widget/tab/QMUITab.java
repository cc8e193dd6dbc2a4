// Stand-in for QMUI's QMUITab: a tab's text and its normal and selected icons.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.drawable.Drawable;

public class QMUITab {
    final String text;
    final Drawable normal;
    final Drawable selected;

    QMUITab(String text, Drawable normal, Drawable selected) {
        this.text = text;
        this.normal = normal;
        this.selected = selected;
    }
}
