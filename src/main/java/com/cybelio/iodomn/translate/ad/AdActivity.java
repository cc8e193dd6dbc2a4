package com.cybelio.iodomn.translate.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cybelio.iodomn.translate.base.BaseActivity;

/**
 * Ad hooks of an activity. The ad is a stand-in with no SDK: it shows nothing and closes at once.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    protected void showBanner(FrameLayout container) {
    }

    protected void showAds(FrameLayout adContainer, ViewGroup bannerContainer) {
    }

    protected void showBannerAd(FrameLayout container, FrameLayout container2) {
    }
}
