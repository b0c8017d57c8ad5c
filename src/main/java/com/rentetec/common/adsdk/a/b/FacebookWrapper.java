/*
 * Holds the Facebook NativeAd that FacebookListener loaded. registerView passes the caller's view
 * to registerViewForInteraction, and unregisterView releases that link. Both do nothing until
 * setNativeAd is called.
 */
package com.rentetec.common.adsdk.a.b;

import android.view.View;

import com.facebook.ads.NativeAd;

/**
 * facebook包装类
 *
 */
public final class FacebookWrapper extends AdWrapper {
    private NativeAd nativeAd;

    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }

    public final void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }

    @Override
    public final void registerView(View userView) {
        if (nativeAd != null) {
            nativeAd.registerViewForInteraction(userView);
        }
    }

    @Override
    public final void unregisterView() {
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
    }
}
