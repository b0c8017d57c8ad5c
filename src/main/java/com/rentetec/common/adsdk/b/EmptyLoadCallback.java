/*
 * No-op AdLoadCallback. Subclasses may override only onAdLoaded, because onError and onStatus are
 * final and stay silent.
 */
package com.rentetec.common.adsdk.b;

import com.rentetec.common.adsdk.a.b.AdWrapper;

/**
 * 空实现，方便使用
 *
 */
public class EmptyLoadCallback implements AdLoadCallback {
    @Override
    public void onAdLoaded(AdWrapper mAdWrapper, boolean cached) {

    }

    @Override
    public final void onError(String errorMsg) {

    }

    @Override
    public final void onStatus(String status) {

    }
}
