/*
 * Holds one slot's ad entities in load order; the list is null until set and is stored as given.
 */
package com.rentetec.common.adsdk.a.a;

import java.util.ArrayList;

/**
 * 广告位：按加载顺序排列的广告实体
 *
 */
public final class AdSlot {
    private ArrayList<AdEntity> entities;

    public final ArrayList<AdEntity> getEntities() {
        return this.entities;
    }

    public final void setEntities(ArrayList<AdEntity> entities) {
        this.entities = entities;
    }
}
