/*
 * Common state and chaining for ad loaders. Subclasses validate their input and call fail on any
 * problem; fail either hands the same callback to the next loader or reports the error. Loaders
 * linked with setNext therefore form a fallback list.
 */
package com.rentetec.common.adsdk.e;

import android.content.Context;

import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.b.AdLoadCallback;

/**
 * 广告加载包装基类（agency），具体广告加载由自定义渠道和各个平台分别完成
 */
public abstract class BaseLoader implements AdLoader {
    protected Context context;
    protected AdEntity entity;
    private AdLoader nextLoader;

    /**
     * 构造方法
     * @param  context  上下文
     * @param  entity   广告加载信息
     */
    public BaseLoader(Context context, AdEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    /**
     * load返回异常后，加载下一个渠道广告
     * @param callback
     * @param errorMsg    异常原因
     */
    protected final void fail(AdLoadCallback callback, String errorMsg) {
        // With a next loader the error text is dropped, so in a chain A, B, C the callback only
        // ever sees C's message.
        if (nextLoader != null) {
            nextLoader.load(callback);
        } else {
            if (callback != null) {
                callback.onError(errorMsg);
            }
        }
    }

    /**
     * 设置下一个广告加载渠道
     * @param loader 下一个广告加载器
     */
    @Override
    public final void setNext(AdLoader loader) {
        this.nextLoader = loader;
    }

    /**
     * 取消加载，并取消下一个广告加载渠道
     */
    @Override
    public void cancel() {
        // A later load on this loader finds null context and entity and calls fail. Since cancel
        // also removes the next loader, that goes straight to onError.
        context = null;
        entity = null;
        if (nextLoader != null) {
            nextLoader.cancel();
            nextLoader = null;
        }
    }
}
