/*
 * Builds a NativeExpressAdView for the entity's placement and size, attaches an AdmobListener and
 * posts the load through MainThread.post. Every rejected case calls fail instead, which moves to
 * the next loader or reports the error.
 */
package com.rentetec.common.adsdk.e;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.rentetec.common.adsdk.f.MainThread;

/**
 * admobloader管理
 *
 */
public final class AdmobLoader extends BaseLoader {
    public AdmobLoader(Context context, AdEntity entity) {
        super(context, entity);
    }

    /**
     * 请求admob控件
     * @param adLoadCallback
     */
    @Override
    public final void load(AdLoadCallback adLoadCallback) {
        if (context == null || entity == null) {
            fail(adLoadCallback, "mContext isnull or mEntityBean is null");
        } else if (TextUtils.isEmpty(entity.getPlacementId())) {
            fail(adLoadCallback, "Placement is null");
        } else if (entity.getWidth() >= 280 && entity.getHeight() >= 250) {
            NativeExpressAdView adView = new NativeExpressAdView(context);
            adView.setAdUnitId(entity.getPlacementId());
            adView.setAdSize(new AdSize(entity.getWidth(), entity.getHeight()));
            adView.setAdListener( new AdmobListener(this, adLoadCallback, adView));
            MainThread.post(new AdmobLoadRunnable(adView));
        } else {
            fail(adLoadCallback, "admob size is too small");
        }
    }
}
