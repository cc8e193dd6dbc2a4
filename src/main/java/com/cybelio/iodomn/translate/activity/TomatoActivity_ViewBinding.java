/*
 * Finds the top bar, start button and time view in the given root view and stores them in the
 * activity's fields. Clicks on the start button and on the setting button go to the activity's
 * onClick through debouncing listeners.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TomatoActivity_ViewBinding implements Unbinder {
    @UiThread
    public TomatoActivity_ViewBinding(TomatoActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // Required lookups throw if the id is absent, with a message naming the field or method
        // that needed it.
        View view2 = Utils.findRequiredView(view, R.id.qtv_start, "field 'qtv_start' and method 'onClick'");
        target.qtv_start = Utils.castView(view2, R.id.qtv_start, "field 'qtv_start'", QMUIAlphaTextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tomatoView = Utils.findRequiredViewAsType(view, androidx.media.R.id.time, "field 'tomatoView'", TextView.class);

        // The setting button gets no field, only a click route, and its id is the one that
        // onAdClosed matches to open the minute picker.
        View view3 = Utils.findRequiredView(view, R.id.qib_setting, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
