// Stand-in for QMUI's display helper (QMUIDisplayHelper): dp to px.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return px(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPx(int dp) {
        return px(Resources.getSystem().getDisplayMetrics(), dp);
    }

    // The stand-in leaves out the font scale
    public static int sp2px(Context context, int dp) {
        return dp2px(context, dp);
    }

    private static int px(DisplayMetrics metrics, int dp) {
        return (int) (dp * metrics.density + 0.5f);
    }
}
