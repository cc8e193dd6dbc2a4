package com.cybelio.iodomn.translate.ad;

import android.widget.FrameLayout;

import com.cybelio.iodomn.translate.base.BaseFragment;

/**
 * Ad hooks of a fragment. The ad is a stand-in with no SDK: it shows nothing and closes at once.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        lazyLoad();
    }

    protected void showInterstitialAd() {
        lazyLoad();
    }

    protected void loadAd(FrameLayout container) {
    }

    protected void showBannerAd(FrameLayout container) {
    }
}
