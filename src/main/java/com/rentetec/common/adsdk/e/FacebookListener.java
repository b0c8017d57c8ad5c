/*
 * Handles the Facebook library's result for one FacebookLoader request in a race with the loader's
 * timeout runnable. A listener callback that arrives after the timeout fired is ignored, because
 * the timeout has already called fail. On a valid result the pending timeout is cancelled, so it
 * cannot fail the chain a second time.
 */
package com.rentetec.common.adsdk.e;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.rentetec.common.adsdk.a.b.FacebookWrapper;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.rentetec.common.adsdk.f.TaskScheduler;

final class FacebookListener implements AdListener {
    private FacebookLoader loader;
    private AdLoadCallback callback;

    FacebookListener(FacebookLoader loader, AdLoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // 判断当前记录的任务是否在超时后执行了回调而失效
        boolean isValid = true;
        // An expired timeout means the chain has already moved on, and calling fail now would
        // start the next loader twice.
        if (loader.timeout != null) {
            if (loader.timeout.isExpired()) {
                isValid = false;
            }
        }
        if (isValid) {
            if (loader.timeout != null) {
                TaskScheduler.cancel(loader.timeout);
            }
            // Uses the library's message, or "unknow error" when there is no error object.
            loader.fail(callback, error == null ? "unknow error" : error.getErrorMessage());
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // 判断当前记录的任务是否在超时后执行了回调而失效
        boolean isValid = true;
        if (loader.timeout != null) {
            if (loader.timeout.isExpired()) {
                isValid = false;
            }
        }
        if (isValid) {
            if (loader.timeout != null) {
                TaskScheduler.cancel(loader.timeout);
            }
            if (callback != null) {
                // Image fields may be absent, so the icon and cover URLs fall back to null, and an
                // ad of another type moves on through fail. With no callback nothing is delivered,
                // though the timeout is still cancelled.
                if (ad != null && (ad instanceof NativeAd)) {
                    NativeAd nativeAd = (NativeAd) ad;
                    FacebookWrapper facebookAdWrapper = new FacebookWrapper();
                    facebookAdWrapper.setTitle(nativeAd.getAdTitle());
                    facebookAdWrapper.setBody(nativeAd.getAdBody());
                    NativeAd.Image ai = nativeAd.getAdIcon();
                    facebookAdWrapper.setIconUrl(ai == null ? null : ai.getUrl());
                    ai = nativeAd.getAdCoverImage();
                    facebookAdWrapper.setCoverUrl(ai == null ? null : ai.getUrl());
                    facebookAdWrapper.setCallToAction(nativeAd.getAdCallToAction());
                    facebookAdWrapper.setEntity(loader.entity);
                    facebookAdWrapper.setNativeAd(nativeAd);
                    callback.onAdLoaded(facebookAdWrapper, false);
                } else {
                    loader.fail(callback, "ad is null or is not NativeAd");
                }
            }
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}
