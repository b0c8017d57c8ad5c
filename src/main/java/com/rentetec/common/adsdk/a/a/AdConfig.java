package com.rentetec.common.adsdk.a.a;

import java.util.ArrayList;

/**
 * 广告控制信息：按顺序排列的广告组
 *
 */
public final class AdConfig {
    /**
     * AdControlCache takes the first group that matches region and app version.
     */
    private ArrayList<AdGroup> groups = new ArrayList<>();

    public final ArrayList<AdGroup> getGroups() {
        return this.groups;
    }

    public final void setGroups(ArrayList<AdGroup> groups) {
        this.groups = groups;
    }
}
