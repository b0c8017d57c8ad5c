package com.lorvaria.chargelock.view;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * A click on the MoPub card fades the panel out.
 */
final class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {
    private LockScreenAdView2 view;

    NativeAdEventListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    @Override
    public final void onImpression(View adView) {
    }

    @Override
    public final void onClick(View adView) {
        this.view.fadeOut();
    }
}
