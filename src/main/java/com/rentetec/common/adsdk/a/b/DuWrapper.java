/*
 * Holds the duapps library's native ad object alongside the shared fields that BaiduListener
 * fills. Registering and unregistering forward to that object and are skipped while it is unset.
 */
package com.rentetec.common.adsdk.a.b;

import android.view.View;

/**
 * 百度广告包装类
 *
 */
public final class DuWrapper extends AdWrapper {
    private com.duapps.ad.entity.a.a nativeAd;

    public final void setNativeAd(com.duapps.ad.entity.a.a ad) {
        this.nativeAd = ad;
    }

    @Override
    public final void registerView(View userView) {
        if (nativeAd != null) {
            nativeAd.a(userView);
        }
    }

    @Override
    public final void unregisterView() {
        if (nativeAd != null) {
            nativeAd.b();
            nativeAd.k();
        }
    }
}
