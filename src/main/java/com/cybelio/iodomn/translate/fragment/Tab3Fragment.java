/*
 * Lists articles in a vertical RecyclerView, with an ad loaded into fl_feed. Tapping an article
 * stores it in selectedArticle and shows an interstitial ad. lazyLoad then opens
 * ArticleDetailActivity for that article and forgets it. The view fields come from
 * Tab3Fragment_ViewBinding.
 */
package com.cybelio.iodomn.translate.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.activity.ArticleDetailActivity;
import com.cybelio.iodomn.translate.ad.AdFragment;
import com.cybelio.iodomn.translate.adapter.Tab2MenuAdapter;
import com.cybelio.iodomn.translate.entity.ArticleModel;

public class Tab3Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;

    /**
     * Holds the tapped article between the click and the next lazyLoad; null means nothing is
     * waiting to open.
     */
    private ArticleModel selectedArticle;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
    
    @Override
    protected void initView() {

        topBar.setTitle("英语角");
        loadAd(fl_feed);
        list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        Tab2MenuAdapter adapter = new Tab2MenuAdapter(ArticleModel.getData());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Stored before showInterstitialAd is called, so a later lazyLoad has an article to
            // open.
            selectedArticle = adapter.getItem(i);
            showInterstitialAd();
        });
    }

    @Override
    protected void lazyLoad() {
        fl_feed.post(() -> {
            ArticleModel article = selectedArticle;
            if (article != null) {
                ArticleDetailActivity.start(mContext, article);
            }
            // Cleared whether or not an article was opened, so a later lazyLoad without a new tap
            // opens nothing.
            selectedArticle = null;
        });
    }
}
