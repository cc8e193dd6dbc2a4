/*
 * Main screen with four fragment pages under a bottom tab bar and an optional banner ad. init sets
 * the fade transition and runs two library set-up calls. It then builds the tabs, attaches the
 * pager and shows the banner, in that order. Views are looked up through findCachedView, which
 * stores the results of findViewById in a map created on first use.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.ad.AdConfig;
import com.cybelio.iodomn.translate.ad.AdManager;
import com.cybelio.iodomn.translate.adapter.FragmentAdapter;
import com.cybelio.iodomn.translate.base.BaseFragment;
import com.cybelio.iodomn.translate.fragment.HomeFragment;
import com.cybelio.iodomn.translate.fragment.SettingFragment;
import com.cybelio.iodomn.translate.fragment.Tab3Fragment;
import com.cybelio.iodomn.translate.fragment.TranslateFragment;
import com.zero.magicshow.a.b.b;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class MainActivity extends AdActivity {
    /**
     * Maps view ids to views that have already been found. findCachedView creates it on first use.
     */
    private HashMap viewCache;

    /**
     * Finishes one tab from the shared builder. The builder keeps whatever text was set last, so
     * callers set the label first and then pass the normal and selected icon resources.
     */
    private final QMUITab createTab(QMUITabBuilder builder, int normalRes, int selectedRes) {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalRes));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectedRes));
        QMUITab tab = builder.build(this);
        Intrinsics.checkNotNullExpressionValue(tab, "builder.setNormalDrawabl…\n            .build(this)");
        return tab;
    }

    /**
     * The four pages have a fixed order that must match the four tabs added in setupTabs.
     * setupWithViewPager with false keeps the tabs already added instead of building them from the
     * adapter, so pages and tabs pair up by index.
     */
    private final void setupPager() {
        ArrayList<BaseFragment> fragmentList = new ArrayList();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new Tab3Fragment());
        fragmentList.add(new TranslateFragment());
        fragmentList.add(new SettingFragment());
        QMUIViewPager pager = (QMUIViewPager) this.findCachedView(com.cybelio.iodomn.translate.R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        pager.setAdapter(new FragmentAdapter(this.getSupportFragmentManager(), fragmentList));
        pager = (QMUIViewPager) this.findCachedView(com.cybelio.iodomn.translate.R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pager, "pager");
        // The limit equals the page count, which is 4, so every page stays alive once it is
        // created instead of being rebuilt when the user switches tabs.
        pager.setOffscreenPageLimit(fragmentList.size());
        ((QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment)).setupWithViewPager((QMUIViewPager) this.findCachedView(com.cybelio.iodomn.translate.R.id.pager), false);
    }

    private final void setupTabs() {
        ((QMUIViewPager) this.findCachedView(com.cybelio.iodomn.translate.R.id.pager)).setSwipeable(false);
        QMUITabSegment tabs = (QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment);
        QMUITabBuilder tabBuilder = tabs.tabBuilder();
        // An icon scale of 1.0 keeps the selected icon the same size. Text is 10sp in both states,
        // and no colour is applied to the icons because each tab supplies its own normal and
        // selected drawables.
        tabBuilder.setSelectedIconScale(1.0F);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab cache;
        tabs = (QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment);
        // The same builder is reused for every tab, so each label is set just before createTab
        // builds from it.
        tabBuilder.setText("\u9996\u9875");
        Intrinsics.checkNotNullExpressionValue(tabBuilder, "builder.setText(\"\u9996\u9875\")");
        cache = createTab(tabBuilder, R.mipmap.tab1_nor, R.mipmap.tab1_sel);
        tabs.addTab(cache);

        tabs = (QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment);
        tabBuilder.setText("\u82f1\u8bed\u89d2");
        Intrinsics.checkNotNullExpressionValue(tabBuilder, "builder.setText(\"\u82f1\u8bed\u89d2\")");
        cache = createTab(tabBuilder, R.mipmap.tab2_nor, R.mipmap.tab2_sel);
        tabs.addTab(cache);
        tabs = (QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment);
        tabBuilder.setText("\u5de5\u5177\u7bb1");
        Intrinsics.checkNotNullExpressionValue(tabBuilder, "builder.setText(\"\u5de5\u5177\u7bb1\")");
        cache = createTab(tabBuilder, R.mipmap.tab3_nor, R.mipmap.tab3_sel);
        tabs.addTab(cache);

        tabs = (QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment);
        tabBuilder.setText("\u6211\u7684");
        Intrinsics.checkNotNullExpressionValue(tabBuilder, "builder.setText(\"\u6211\u7684\")");
        cache = createTab(tabBuilder, R.mipmap.tab4_nor, R.mipmap.tab4_sel);
        tabs.addTab(cache);

        tabs = (QMUITabSegment) this.findCachedView(com.cybelio.iodomn.translate.R.id.tab_segment);
        // This is called once, after all four tabs have been added, so the segment refreshes with
        // the full set.
        tabs.notifyDataChanged();
    }

    /**
     * All ad work is skipped when ads are disabled. For ad type 2, the AdManager singleton is
     * initialised with this activity and then set to disabled before the banner is requested.
     * Other types go straight to showBanner with the banner container.
     */
    private final void setupBanner() {
        if (AdConfig.adDisabled) {
            return;
        }
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setEnabled(false);
        }
        FrameLayout frameLayout = (FrameLayout) this.findCachedView(com.cybelio.iodomn.translate.R.id.banner_container);
        showBanner(frameLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    // Looks a view up once by id and caches it for later calls.
    public View findCachedView(int id) {
        // A missing id is also stored, as null. Because a null value counts as not cached,
        // findViewById is tried again on every later call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void init() {
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        tech.oom.idealrecorder.a.l(this.mActivity);
        b.a = this;
        // Tabs must be built before the pager is attached, because setupPager links the segment to
        // the pager without building the tabs again.
        this.setupTabs();
        this.setupPager();
        this.setupBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
