/*
 * Contract for one link in a chain of ad sources: a loader loads, may hand off to the next loader,
 * and cancels the rest of the chain.
 */
package com.rentetec.common.adsdk.e;

import com.rentetec.common.adsdk.b.AdLoadCallback;

public interface AdLoader {
    /**
     * 向哪个平台或自定义渠道进行广告请求
     * @param callback
     */
    void load(AdLoadCallback callback);

    /**
     * 本次请求不需要了（组件生命周期结束等原因），取消后续所有的请求,也将设置的下一个广告加载器取消
     */
    void cancel();

    /**
     * 设置下一个执行此位置的广告加载器
     * @param loader
     */
    void setNext(AdLoader loader);
}
