/*
 * Receives the duapps library's result for one BaiduLoader request. It either delivers a DuWrapper
 * to the callback or calls loader.fail to move on.
 */
package com.rentetec.common.adsdk.e;

import com.duapps.ad.a_2;
import com.rentetec.common.adsdk.a.b.DuWrapper;
import com.rentetec.common.adsdk.b.AdLoadCallback;

/**
 * 百度监听处理
 *
 */
final class BaiduListener implements com.duapps.ad.c {
    private BaiduLoader loader;
    private AdLoadCallback callback;

    BaiduListener(BaiduLoader loader, AdLoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * On success the wrapper takes its cover, call-to-action, body, icon and title from the
     * library object and keeps the inner ad object for registerView. A null ad, or one whose a()
     * returns false, goes to fail instead. Nothing happens without a callback.
     */
    @Override
    public final void a(com.duapps.ad.d ad) {
        if (callback != null) {
            if (ad != null && ad.a()) {
                DuWrapper duAdWrapper = new DuWrapper();
                duAdWrapper.setCoverUrl(ad.g());
                duAdWrapper.setCallToAction(ad.h());
                duAdWrapper.setBody(ad.e());
                duAdWrapper.setEntity(loader.entity);
                duAdWrapper.setIconUrl(ad.f());
                duAdWrapper.setTitle(ad.d());
                com.duapps.ad.entity.a.a bdAd = ad.i();
                duAdWrapper.setNativeAd(bdAd);
                if (bdAd != null && (bdAd instanceof com.duapps.ad.entity.f)) {
                    com.duapps.ad.entity.f fbdAd = (com.duapps.ad.entity.f) bdAd;
                    String admId = fbdAd.a().c;
                }
                callback.onAdLoaded(duAdWrapper, false);
            } else {
                loader.fail(callback, "ad is null or is not AdLoaded");
            }
        }
    }

    @Override
    public final void onClick(com.duapps.ad.d ad) {

    }

    /**
     * A null error object is reported as "unknow error"; otherwise the string from its b() becomes
     * the message.
     */
    @Override
    public final void a(a_2 errorCode) {
        loader.fail(callback, errorCode == null ? "unknow error" : errorCode.b());
    }
}
