/*
 * Configures and starts one MoPub native request. An AdapterHelper and a MopubListener share the
 * callback, and a ViewBinder maps the app's native ad layout onto a static renderer. makeRequest
 * sends the request with the entity's placement as the ad unit id. MopubListener receives the
 * result and renders through the same AdapterHelper.
 */
package com.rentetec.common.adsdk.e;

import android.content.Context;
import android.text.TextUtils;

import com.lorvaria.switcher.R;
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
            // The ad layout and its main image, icon, title and call-to-action views.
            ViewBinder mopubViewBinder = new ViewBinder.Builder(R.layout.mopub_native_ad_layout).
                    mainImageId(R.id.mopub_native_ad_main_image).iconImageId(R.id.mopub_native_ad_icon).
                    titleId(R.id.mopub_native_ad_title).callToActionId(R.id.mopub_native_ad_cta).build();
            MoPubNative moPubNative = new MoPubNative(context, entity.getPlacementId(), mopubListener);
            // The static renderer matches MopubListener, which accepts only StaticNativeAd. It is
            // registered before makeRequest so that a loaded ad has a renderer.
            moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(mopubViewBinder));
            moPubNative.makeRequest();
        }
    }
}
