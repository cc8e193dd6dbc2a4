/*
 * Shows the photo-translation tab. initWidgets loads an ad into the fl container, sets the title
 * and makes the camera button show an interstitial ad. lazyLoad opens CameraActivity with TYPE 6.
 * Views are fetched through findCachedView, which keeps a per-id map. onDestroyView empties that
 * map, so lookups are redone against the next view hierarchy.
 */
package com.cybelio.iodomn.translate.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.activity.CameraActivity;
import com.cybelio.iodomn.translate.ad.AdFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class Tab2Fragment extends AdFragment {

    private HashMap viewCache;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
    
    @Override
    protected void initWidgets() {
        super.initWidgets();
        // findCachedView returns null when getView() is null, so these casts and calls assume the
        // layout has already been inflated.
        loadAd((FrameLayout) findCachedView(R.id.fl));
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("拍照翻译");
        ((QMUIAlphaImageButton) findCachedView(R.id.camera)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The button only shows the ad; the camera screen itself is opened from lazyLoad.
                Tab2Fragment.this.showInterstitialAd();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                Tab2Fragment fragment = Tab2Fragment.this;
                // Sent as the intent extra "TYPE" with the value 6.
                Pair[] args = {TuplesKt.to("TYPE", 6)};
                FragmentActivity activity = fragment.requireActivity();
                AnkoInternals.internalStartActivity(activity, CameraActivity.class, args);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Called from onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up a view by id and caches it for later calls
    public View findCachedView(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are the boxed int ids. A null from findViewById is stored too, but get then returns
        // null, so the lookup is simply repeated next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
