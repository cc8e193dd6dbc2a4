// Stand-in for QMUI's display helper (QMUIDisplayHelper): dp to px.
package com.qmuiteam.qmui.g;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class e_2 {

    public static int a(Context context, int dp) {
        return px(context.getResources().getDisplayMetrics(), dp);
    }

    public static int b(int dp) {
        return px(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int k(Context context, int dp) {
        return a(context, dp);
    }

    private static int px(DisplayMetrics metrics, int dp) {
        return (int) (dp * metrics.density + 0.5f);
    }
}
