/*
 * Starts loading an ad into the given NativeExpressAdView with a default AdRequest. AdmobLoader
 * posts this through MainThread.post instead of loading inline.
 */
package com.rentetec.common.adsdk.e;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * admob加载任务
 *
 */
final class AdmobLoadRunnable implements Runnable {
    private NativeExpressAdView adView;

    AdmobLoadRunnable(NativeExpressAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
