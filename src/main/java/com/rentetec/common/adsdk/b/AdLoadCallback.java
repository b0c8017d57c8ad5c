package com.rentetec.common.adsdk.b;

import com.rentetec.common.adsdk.a.b.AdWrapper;

/**
 * 广告加载回调
 *
 */
public interface AdLoadCallback {
    /**
     * 回调广告加载成功的广告包装对象
     * @param mAdWrapper    广告包装对象
     * @param cached        是否来自缓存
     */
    void onAdLoaded(AdWrapper mAdWrapper, boolean cached);

    /**
     * 回调加载出错
     * @param errorMsg 说明
     */
    void onError(String errorMsg);

    /**
     * 回调加载状态
     */
    void onStatus(String status);
}
