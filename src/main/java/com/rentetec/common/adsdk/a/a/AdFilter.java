/*
 * A plain holder for one slot's open flag and blocked ad ids, set and read without any checks.
 */
package com.rentetec.common.adsdk.a.a;

/**
 * 广告位过滤器：广告位是否开放，以及屏蔽的广告id
 *
 */
public final class AdFilter {
    private boolean allowed;
    /**
     * Null until set; the array is stored and returned as given.
     */
    private int[] blockedAdIds;

    public final boolean isAllowed() {
        return this.allowed;
    }

    public final void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public final int[] getBlockedAdIds() {
        return this.blockedAdIds;
    }

    public final void setBlockedAdIds(int[] ids) {
        this.blockedAdIds = ids;
    }
}
