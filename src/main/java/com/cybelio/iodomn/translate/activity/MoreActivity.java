/*
 * Shows the items from DataSource in a list and opens ArticleDetailActivity for the item that is
 * tapped. init sets the top bar title, adds a back button that finishes the screen, and fills the
 * list. It uses both bound fields, so the view binding must be in place before init runs.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.util.DataSource;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.adapter.Tab2Adapter;
import com.cybelio.iodomn.translate.entity.DataModel;

public class MoreActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;

    private void setupList() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        Tab2Adapter adapter = new Tab2Adapter();
        list.setAdapter(adapter);
        // The lambda captures the typed Tab2Adapter, so onItemClick can read the DataModel at the
        // clicked position without casting the generic adapter it receives.
        adapter.setOnItemClickListener((adapter2, view, i) -> onItemClick(adapter, adapter2, view, i));
        adapter.setNewInstance(DataSource.getItems());
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemClick(Tab2Adapter adapter, BaseQuickAdapter adapter1, View view, int i) {
        DataModel item = adapter.getItem(i);
        // The item at the tapped position is passed straight to the detail screen.
        ArticleDetailActivity.start(mContext, item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        this.topbar.setTitle("\u5b66\u4e60\u6307\u5357");
        this.topbar.addLeftBackImageButton().setOnClickListener((view) -> {this.onBackClicked(view);});
        this.setupList();
    }
}
