package com.rentetec.common.adsdk.e;

import android.content.Context;
import android.text.TextUtils;

import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

/**
 * mopublisher广告加载类
 *
 */
public final class MopubLoader extends BaseLoader {
    public MopubLoader(Context context, AdEntity entity) {
        super(context, entity);
    }

    @Override
    public final void load(AdLoadCallback adLoadCallback) {
        if (context == null || entity == null) {
            fail(adLoadCallback, "mContext is null or mEntityBean is null");
        } else if (TextUtils.isEmpty(entity.getPlacementId())) {
            fail(adLoadCallback, "Placement is null");
        } else {
            AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
            MopubListener mopubListener = new MopubListener(this, adapterHelper, adLoadCallback);
            // These are fixed raw resource ids for the ad layout and its main image, icon, title
            // and call-to-action views. They only hold for the resources they were generated from.
            ViewBinder mopubViewBinder = new ViewBinder.Builder(2130968608).mainImageId(2131624111).
                    iconImageId(2131624108).titleId(2131624110).callToActionId(2131624109).build();
            MoPubNative moPubNative = new MoPubNative(context, entity.getPlacementId(), mopubListener);
            // Only a static renderer is registered. MopubListener rejects any ad that is not a
            // StaticNativeAd.
            moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(mopubViewBinder));
            // The result arrives through MopubListener.
            moPubNative.makeRequest();
        }
    }
}
