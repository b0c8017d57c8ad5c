/*
 * Satisfies MoPub's native event callbacks with empty bodies, so impressions and clicks trigger
 * nothing here.
 */
package com.rentetec.common.adsdk.e;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * mopub广告展示、点击事件监听，SDK自行统计，这里不做处理
 *
 */
final class MopubEventListener implements NativeAd.MoPubNativeEventListener {
    @Override
    public final void onImpression(View view) {
    }

    @Override
    public final void onClick(View view) {
    }
}
