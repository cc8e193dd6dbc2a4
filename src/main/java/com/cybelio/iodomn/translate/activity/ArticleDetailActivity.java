/*
 * Shows an article's HTML in a web view. A DataModel extra gives the HTML directly, while an
 * ArticleModel extra gives a url whose page is fetched on a background thread and handed back on
 * the main thread. Both paths reach loadContent, which cleans the markup with Jsoup on another
 * thread and posts the result to the web view, hiding the loading indicator. The two start methods
 * set the matching extra.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.util.HtmlFetcher;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.ArticleModel;
import com.cybelio.iodomn.translate.entity.DataModel;
import com.cybelio.iodomn.translate.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        // The "model" extra wins: when it is present, the "model2" path is never read.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            topBar.setTitle(model.getTitle());
            loadContent(model.getContent());
            return;
        }

        ArticleModel model2 = (ArticleModel) getIntent().getSerializableExtra("model2");
        topBar.setTitle(model2 != null ? model2.title : "语法教学");
        // Without an article the page stays empty; the url is fetched off the main thread.
        if (model2 != null) {
            showLoading("加载中...");
            new Thread(() -> {
                String html = HtmlFetcher.fetch(model2.url);
                topBar.post(() -> loadContent(html));
            }).start();
        }
    }

    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Wrapping the content in a div of class content gives one element to select, so
                // content with no single root still comes out as one block whose inner HTML is
                // what gets loaded.
                Element contentElement = Jsoup.parse("<div class='content'>"+content+"</div>");
                Elements contentElements = contentElement.getElementsByClass("content");

                // 处理img标签，去掉内联样式并让图片宽度自适应
                Elements imgs = contentElement.getElementsByTag("img");
                for (Element img : imgs) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                // 处理a标签，去掉链接
                Elements as = contentElement.getElementsByTag("a");
                for (Element a : as) {
                    a.removeAttr("href");
                }
                // 移除 reply-read 元素
                Elements reply_reads = contentElement.getElementsByClass("reply-read");
                if (reply_reads != null) {
                    reply_reads.remove();
                }
                // Taken after the edits, so the loaded HTML carries the resized images, the
                // unlinked anchors and no reply-read blocks.
                String finalHtmlText = contentElements.html();
                // The web view and loading indicator are touched on the main thread, hence the
                // post from the parsing thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, finalHtmlText, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Each start overload puts its model under its own key, and init reads them in the order
     * model, then model2.
     */
    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model2", model);
        context.startActivity(intent);
    }

}
