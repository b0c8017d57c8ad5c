/*
 * Wraps an ad that arrives as a ready-built NativeExpressAdView rather than as separate text
 * fields. AdmobListener stores the view itself, and callers add that view to their layout
 * directly.
 */
package com.rentetec.common.adsdk.a.b;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.NativeExpressAdView;

/**
 * admob不是有包装好的AD类，是直接构建的控件
 *
 */
public final class AdmobWrapper extends AdWrapper {
    private NativeExpressAdView adView;

    public final NativeExpressAdView getAdView() {
        return this.adView;
    }

    public final void setAdView(NativeExpressAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void registerView(View userView) {

    }

    /**
     * Removes the view from whatever ViewGroup holds it, so the same view can later be added to
     * another parent. With no view or no parent there is nothing to do.
     */
    @Override
    public final void unregisterView() {
        if (adView == null) {
            return;
        }
        ViewParent parent = adView.getParent();
        if (parent != null && (parent instanceof ViewGroup)) {
            ViewGroup gParent = (ViewGroup) parent;
            gParent.removeView(adView);
        }
    }
}
