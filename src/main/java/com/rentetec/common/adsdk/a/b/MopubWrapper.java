/*
 * Holds the MoPub NativeAd and the view that MopubListener rendered for it through AdapterHelper.
 * Callers show getAdView(), although the text and image fields are also filled.
 */
package com.rentetec.common.adsdk.a.b;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * mopub包装类
 *
 */
public final class MopubWrapper extends AdWrapper {
    private NativeAd nativeAd;
    private View adView;

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    public final void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

    public final View getAdView() {
        return this.adView;
    }

    public final void setAdView(View v) {
        this.adView = v;
    }

    @Override
    public final void registerView(View userView) {

    }

    @Override
    public final void unregisterView() {

    }
}
