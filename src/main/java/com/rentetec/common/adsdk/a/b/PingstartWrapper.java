/*
 * Holds the pingstart library's ad object. registerView forwards only when both the ad and the
 * view are non-null, and unregisterView forwards whenever an ad is set.
 */
package com.rentetec.common.adsdk.a.b;

import android.view.View;

import com.pingstart.adsdk.d.g;

/**
 * pingstart广告包装类
 *
 */
public final class PingstartWrapper extends AdWrapper {
    private g ad;

    public final void setAd(g ad) {
        this.ad = ad;
    }

    @Override
    public final void registerView(View userView) {
        if (ad != null && userView != null) {
            ad.a(userView);
        }
    }

    @Override
    public final void unregisterView() {
        if (ad != null) {
            ad.b();
        }
    }
}
