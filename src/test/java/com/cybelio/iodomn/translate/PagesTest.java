/*
 * Opens page-style screens and checks what they show: the English corner list, the guide in
 * MoreActivity, the article and encyclopedia screens, and an empty fragment. shown() follows the
 * intent that the tapped screen started into ArticleDetailActivity and returns the HTML handed to
 * its WebView.
 */
package com.cybelio.iodomn.translate;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cybelio.iodomn.translate.activity.*;
import com.cybelio.iodomn.translate.fragment.BlankFragment;
import com.fanyiqi.yn.cn.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends AppTest {
    @Test
    public void englishCornerShowsTheFetchedArticleCleaned() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        click(withText(main.findViewById(R.id.tab_segment), "英语角"));
        // The article comes from ServiceStub. Its HTML must keep the sentence and the full-width
        // markup. The (?s) flag lets . match across line breaks, so the check finds any href,
        // style, reply-read or 回复后 anywhere in the page.
        click(withText(main.findViewById(R.id.pager), "问路 Asking the Way"));
        String html = shown(main);
        assertTrue(html, html.contains("Excuse me, where is the hospital?") && html.contains("width=\"100%\""));
        assertFalse(html, html.matches("(?s).*(href|style|reply-read|回复后).*"));
    }

    @Test
    public void guideItemOpensItsContent() throws Exception {
        MoreActivity more = launch(MoreActivity.class, null);
        click(withText(more.findViewById(R.id.list), "如何使用拍照翻译"));
        assertTrue(shown(more).contains("点击首页的相机图标"));
    }

    @Test
    public void articleWithoutAnExtraShowsItsTitleOnly() {
        // With no extras, the detail page still shows the 语法教学 title in its top bar.
        ArticleDetailActivity detail = launch(ArticleDetailActivity.class, null);
        assertNotNull(withText(detail.findViewById(R.id.topbar), "语法教学"));
    }

    @Test
    public void baikeShowsItsContentAndClosesWithoutOne() {
        BaikeActivity baike = launch(BaikeActivity.class, new Intent().putExtra("Content", "百科：苹果"));
        assertEquals("百科：苹果", ((TextView) baike.findViewById(R.id.tv_content)).getText().toString());
        // An empty Content extra makes BaikeActivity finish at once.
        assertTrue(launch(BaikeActivity.class, new Intent().putExtra("Content", "")).isFinishing());
    }

    @Test
    public void blankFragmentIsAnEmptyPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BlankFragment blank = new BlankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, blank).commitNow();
        assertEquals(0, ((ViewGroup) blank.requireView()).getChildCount());
    }

    private static String shown(Activity from) throws InterruptedException {
        WebView web = launch(ArticleDetailActivity.class, shadowOf(from).getNextStartedActivity()).findViewById(R.id.webView);
        // The page is loaded through loadDataWithBaseURL, so the shadow records its data; the wait
        // covers content that arrives later.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
