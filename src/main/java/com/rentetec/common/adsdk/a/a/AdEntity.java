/*
 * Plain holder for one ad source's settings: a numeric id, a name, the placement id passed to the
 * ad library, and a requested width and height. AdControlCache returns lists of these, and each
 * loader reads the placement id from them. AdControlCache also compares the id against a slot's
 * blocked ids.
 */
package com.rentetec.common.adsdk.a.a;

/**
 * 广告信息实体类
 *
 */
public final class AdEntity {
    private int adId;
    private String adName;
    private String placementId;
    /**
     * Only AdmobLoader checks width and height, and it rejects anything under 280 by 250.
     */
    private int width;
    private int height;

    public final int getAdId() {
        return adId;
    }

    public final void setAdId(int id) {
        this.adId = id;
    }

    public final String getAdName() {
        return adName;
    }

    public final void setAdName(String n) {
        this.adName = n;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setPlacementId(String id) {
        this.placementId = id;
    }

    public final void setWidth(int w) {
        this.width = w;
    }

    public final void setHeight(int h) {
        this.height = h;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
