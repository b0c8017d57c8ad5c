/*
 * Lazily creates one process-wide instance whose only state is the shared header object. The
 * setter and getter both synchronize on that instance, so a reader on another thread sees the
 * latest header once it is set.
 */
package com.rentetec.common.adsdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告SDK入口，保存应用的公共请求头
 *
 */
public final class AdSdkManager {
    /**
     * Volatile so the double-checked creation publishes a fully built instance to other threads.
     */
    private static volatile AdSdkManager sInstance;
    private JSONObject phead;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AdSdkManager.class) {
                if (sInstance == null) {
                    sInstance = new AdSdkManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置公共请求头，广告控制请求以它作为 phead
     */
    public final synchronized void setPhead(JSONObject phead) {
        this.phead = phead;
    }

    /**
     * Null until setPhead runs; the stored object itself is returned.
     */
    public final synchronized JSONObject getPhead() {
        return this.phead;
    }
}
