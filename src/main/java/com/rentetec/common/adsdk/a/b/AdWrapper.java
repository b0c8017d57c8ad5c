/*
 * Common base for a loaded ad, whichever library produced it. Listeners copy the library ad's text
 * and image URLs into these fields, attach the AdEntity that was loaded, and hand the wrapper to
 * AdLoadCallback.onAdLoaded. Callers read the fields to fill their own layout and use the two
 * abstract methods to tie that layout to the ad.
 */
package com.rentetec.common.adsdk.a.b;

import android.view.View;

import com.rentetec.common.adsdk.a.a.AdEntity;

/**
 * 广告包装基类，只包含共同信息，具体实现由子类完成
 *
 */
public abstract class AdWrapper {
    /**
     * 广告标题
     */
    private String title;
    /**
     * 广告内容
     */
    private String body;
    /**
     * 广告图标
     */
    private String iconUrl;
    /**
     * 封面图片
     */
    private String coverUrl;
    /**
     * 行动号召
     */
    private String callToAction;
    /**
     * 对应广告实体信息
     */
    private AdEntity entity;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getBody() {
        return this.body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final AdEntity getEntity() {
        return this.entity;
    }

    public final void setEntity(AdEntity bean) {
        this.entity = bean;
    }

    /**
     * Subclasses pass the caller's view to their library's ad object, or do nothing when no ad
     * object is set.
     */
    public abstract void registerView(View userView);

    /**
     * Undoes registerView; AdmobWrapper instead detaches its ad view from the parent layout.
     */
    public abstract void unregisterView();
}
