/*
 * Shows one text passed in the "Content" extra, with a back button and ads around it.
 * Companion.start is the entry point: it puts the text under that key through Anko, and init
 * closes the activity at once when the text is missing or empty.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ad.AdActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

public final class BaikeActivity extends AdActivity {

    private HashMap _$_findViewCache;

    public static final Companion companion = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baike;
    }

    /**
     * Memoizes views by id; misses, including stored null lookups, fall through to findViewById.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) _$_findCachedViewById(R.id.top_bar_baike)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaikeActivity.this.finish();
            }
        });
        CharSequence stringExtra = getIntent().getStringExtra("Content");
        if (stringExtra == null || stringExtra.length() == 0) {
            finish();
            return;
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_content");
        textView.setText(stringExtra);
        // The banner container is found with findViewById directly rather than through the cache.
        showAds((FrameLayout) _$_findCachedViewById(R.id.ad_container), (ViewGroup) findViewById(R.id.bannerView2));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker only to reach the private constructor; the static companion is built with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context makes this a no-op, so no activity starts.
         */
        public final void start(Context context, String str) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{TuplesKt.to("Content", str)});
            }
        }
    }
}
