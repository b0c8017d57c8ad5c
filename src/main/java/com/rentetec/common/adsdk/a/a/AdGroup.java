/*
 * A plain data holder for one ad group: its region, an app-version range, and per-slot filters and
 * slots held in SparseArrays keyed by slot id. Nothing is validated, so a minimum above the
 * maximum is stored exactly as set.
 */
package com.rentetec.common.adsdk.a.a;

import android.util.SparseArray;

/**
 * 广告组：适用的地区和版本范围，以及按广告位id存放的过滤器和广告位
 *
 */
public final class AdGroup {
    /**
     * Null matches every region.
     */
    private String region;
    /**
     * Inclusive bounds of the app version code.
     */
    private int minVersion;
    private int maxVersion;
    /**
     * Null until setFilters runs; a slot id with no entry gives null from SparseArray.get.
     */
    private SparseArray<AdFilter> filters;
    /**
     * Null until setSlots runs.
     */
    private SparseArray<AdSlot> slots;

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final int getMinVersion() {
        return this.minVersion;
    }

    public final void setMinVersion(int v) {
        this.minVersion = v;
    }

    public final int getMaxVersion() {
        return this.maxVersion;
    }

    public final void setMaxVersion(int v) {
        this.maxVersion = v;
    }

    public final SparseArray<AdFilter> getFilters() {
        return this.filters;
    }

    public final void setFilters(SparseArray<AdFilter> filters) {
        this.filters = filters;
    }

    public final SparseArray<AdSlot> getSlots() {
        return this.slots;
    }

    public final void setSlots(SparseArray<AdSlot> slots) {
        this.slots = slots;
    }
}
