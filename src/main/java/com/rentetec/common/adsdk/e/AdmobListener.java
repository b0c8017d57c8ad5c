/*
 * Receives the outcome of one NativeExpressAdView load started by AdmobLoader. It turns the
 * outcome into either an AdmobWrapper for the callback or a fall-through to the next loader.
 */
package com.rentetec.common.adsdk.e;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;
import com.rentetec.common.adsdk.a.b.AdmobWrapper;
import com.rentetec.common.adsdk.b.AdLoadCallback;

/**
 * admob加载监听
 *
 */
final class AdmobListener extends AdListener {
    private AdmobLoader loader;
    private AdLoadCallback callback;
    private NativeExpressAdView adView;

    AdmobListener(AdmobLoader loader, AdLoadCallback callback, NativeExpressAdView adView) {
        this.loader = loader;
        this.callback = callback;
        this.adView = adView;
    }

    /**
     * Reads loader.entity at this moment, so it is null if the loader was cancelled meanwhile.
     * Nothing happens when no callback was given.
     */
    @Override
    public final void onAdLoaded() {
        if (callback != null) {
            AdmobWrapper adMobAdWrapper = new AdmobWrapper();
            adMobAdWrapper.setEntity(loader.entity);
            adMobAdWrapper.setAdView(adView);
            callback.onAdLoaded(adMobAdWrapper, false);
        }
    }

    @Override
    public final void onAdOpened() {
    }

    /**
     * An error code N becomes the message "errorCode:N", which reaches the callback only when no
     * next loader is set.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        loader.fail(callback, "errorCode:" + errorCode);
    }
}
