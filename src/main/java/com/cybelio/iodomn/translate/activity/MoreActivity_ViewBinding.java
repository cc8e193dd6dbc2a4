package com.cybelio.iodomn.translate.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {
    /**
     * Assigns topbar and list from their view ids. Both fields must stay visible within the
     * package for this to compile.
     */
    @UiThread
    public MoreActivity_ViewBinding(MoreActivity activity, View view) {
        activity.topbar = c.c(view, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
        activity.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
    }
}
