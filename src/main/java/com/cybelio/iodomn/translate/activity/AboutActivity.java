/*
 * Shows a fixed about screen: the top bar gets a set title, the version text is fixed, and the
 * back button closes the activity. AboutActivity_ViewBinding fills the two view fields from the
 * layout.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        version.setText("V1.2");
    }

    private void onBackClick(View v) {
        finish();
    }

}
