/*
 * Receives the MoPub result for one MopubLoader request. A loaded static native ad is copied into
 * a MopubWrapper together with a view rendered by the loader's AdapterHelper; anything else calls
 * loader.fail to move on.
 */
package com.rentetec.common.adsdk.e;

import android.view.View;

import com.rentetec.common.adsdk.a.b.MopubWrapper;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.StaticNativeAd;

/**
 * mopublisher相应监听、回调类
 *
 */
final class MopubListener implements MoPubNative.MoPubNativeNetworkListener {
    private MopubLoader loader;
    private AdapterHelper adapterHelper;
    private AdLoadCallback callback;

    MopubListener(MopubLoader loader, AdapterHelper adapterHelper, AdLoadCallback callback) {
        this.loader = loader;
        this.adapterHelper = adapterHelper;
        this.callback = callback;
    }

    @Override
    public final void onNativeLoad(NativeAd ad) {
        // Only StaticNativeAd content can be copied into the wrapper's text and image fields, so
        // other ad types are treated as failures with the same "ad is null" message.
        if (ad == null || ad.getBaseNativeAd() == null || !(ad.getBaseNativeAd() instanceof StaticNativeAd)) {
            loader.fail(callback, "ad is null");
        } else {
            MopubWrapper mopubAdWrapper = new MopubWrapper();
            mopubAdWrapper.setEntity(loader.entity);
            mopubAdWrapper.setNativeAd(ad);
            StaticNativeAd baseNativeAd = (StaticNativeAd) ad.getBaseNativeAd();
            mopubAdWrapper.setTitle(baseNativeAd.getTitle());
            mopubAdWrapper.setBody(baseNativeAd.getText());
            mopubAdWrapper.setCallToAction(baseNativeAd.getCallToAction());
            mopubAdWrapper.setIconUrl(baseNativeAd.getIconImageUrl());
            mopubAdWrapper.setCoverUrl(baseNativeAd.getMainImageUrl());
            // Passes null for both the view to reuse and the parent. The event listener is
            // attached before the wrapper reaches the callback.
            View adView = adapterHelper.getAdView(null, null, ad);
            ad.setMoPubNativeEventListener(new MopubEventListener());
            mopubAdWrapper.setAdView(adView);
            callback.onAdLoaded(mopubAdWrapper, false);
        }
    }

    @Override
    public final void onNativeFail(NativeErrorCode errorCode) {
        // The message is "errorCode : " followed by the NativeErrorCode's string form.
        loader.fail(callback, "errorCode : " + errorCode);
    }
}
