/*
 * Keeps the ad control configuration: its JSON is stored in SharedPreferences, parsed lazily into
 * an AdConfig and held in memory. getEntities uses it to pick which ad sources a slot should try,
 * choosing a group by device region and app version code. The slot's filter can disable the slot
 * or drop ad ids. Separately, setBlocked and isBlocked keep an in-memory set of blocked ids. Each
 * piece of mutable state has its own lock object, so users of one never wait on another.
 */
package com.rentetec.common.adsdk.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.common.data.DataHolder;
import com.rentetec.common.adsdk.a.a.AdConfig;
import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.a.a.AdFilter;
import com.rentetec.common.adsdk.a.a.AdGroup;
import com.rentetec.common.adsdk.a.a.AdSlot;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * 广告控制信息缓存
 *
 */
public final class AdControlCache {
    private Context context;
    private AdConfig cachedControl;
    /**
     * Zero-length arrays used only as monitors: controlLock guards cachedControl and blockedLock
     * guards blockedIds.
     */
    private byte[] controlLock = new byte[0];
    private HashSet<Integer> blockedIds;
    private byte[] blockedLock = new byte[0];
    private byte[] enabledLock = new byte[0];

    public AdControlCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Parses the stored JSON on first use and keeps the result. If nothing is stored or it fails
     * to parse, the field stays null and every later call reads SharedPreferences again.
     */
    public final AdConfig getControl() {
        synchronized (controlLock) {
            if (cachedControl == null) {
                JSONObject controlJson = loadControlJson();
                if (controlJson != null) {
                    cachedControl = DataHolder.Utils.parseAdConfig(controlJson);
                }
            }
            return cachedControl;
        }
    }

    /**
     * Replaces the in-memory config only; pair it with saveControl so the config survives a
     * restart.
     */
    public final void setControl(AdConfig control) {
        synchronized (controlLock) {
            cachedControl = control;
        }
    }

    /**
     * Writes the JSON but leaves cachedControl unchanged, so getControl keeps returning the old
     * AdConfig until setControl is called. commit() writes synchronously on the calling thread.
     */
    public final void saveControl(JSONObject obj) {
        if (context == null || obj == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("com.rentetec.common.adsdk.consts.SHAREDPREFERENCES_ADCONTROL_FILE", Context.MODE_PRIVATE).edit();
        editor.putString("com.rentetec.common.adsdk.consts.SHAREDPREFERENCES_ADCONTROL_INFO_KEY", obj.toString());
        editor.commit();
    }

    private JSONObject loadControlJson() {
        if (context == null) {
            return null;
        }
        String jsonRaw =context.getSharedPreferences("com.rentetec.common.adsdk.consts.SHAREDPREFERENCES_ADCONTROL_FILE", Context.MODE_PRIVATE).getString("com.rentetec.common.adsdk.consts.SHAREDPREFERENCES_ADCONTROL_INFO_KEY", null);
        // Missing text, empty text and malformed JSON all yield null.
        if (jsonRaw != null && !TextUtils.isEmpty(jsonRaw)) {
            try {
                return new JSONObject(jsonRaw);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Returns a new list of the slot's entities minus the ids its filter blocks. It returns null
     * when there is no context, no config or no matching group, when the filter disallows the
     * slot, or when the slot is absent or has no entities.
     */
    public final ArrayList<AdEntity> getEntities(int slotId) {
        if (context == null) {
            return null;
        }
        AdConfig control = getControl();
        AdGroup matchedGroup = null;
        if (control != null) {
            ArrayList<AdGroup> configGroups = control.getGroups();
            int groupCount = configGroups.size();
            String region = DataHolder.Utils.getRegion(context);
            int appVer = DataHolder.Utils.getVersionCode(context, context.getPackageName());
            // The first group that fits wins, so group order in the config sets priority. A null
            // region matches every device, and the version range is inclusive: min 10 and max 20
            // accept version codes 10 through 20.
            for (int i = 0; i < groupCount; i++) {
                AdGroup group = configGroups.get(i);
                String groupRegion = group.getRegion();
                if (groupRegion != null && !groupRegion.equals(region)) {
                    continue;
                }
                int groupMinVer = group.getMinVersion();
                int groupMaxVer = group.getMaxVersion();
                if (appVer < groupMinVer || appVer > groupMaxVer) {
                    continue;
                }
                matchedGroup = group;
                break;
            }
        }
        AdFilter filter = null;
        if (matchedGroup != null) {
            SparseArray<AdFilter> filterSA = matchedGroup.getFilters();
            if (filterSA != null) {
                filter = filterSA.get(slotId);
            }
            // A slot with no filter entry is allowed.
            if (filter == null || filter.isAllowed()) {
                AdSlot slot = null;
                SparseArray<AdSlot> slotSA = matchedGroup.getSlots();
                if (slotSA != null) {
                    slot = slotSA.get(slotId);
                }
                if (slot != null) {
                    int[] blackAds = null;
                    if (filter != null) {
                        blackAds = filter.getBlockedAdIds();
                    }
                    ArrayList<AdEntity> adEntities = slot.getEntities();
                    if (adEntities != null && !adEntities.isEmpty()) {
                        ArrayList<AdEntity> filteredAds = new ArrayList<>();
                        // With entities 5, 7, 9 and blocked ids [7], the result is [5, 9]. Only
                        // the filter's ids apply here; the set kept by setBlocked is not
                        // consulted.
                        if (blackAds != null && blackAds.length > 0) {
                            int entitySize = adEntities.size();
                            int blackSize = blackAds.length;
                            for (int i = 0; i < entitySize; i++) {
                                AdEntity entity = adEntities.get(i);
                                boolean isBlack = false;
                                for (int j = 0; j < blackSize; j++) {
                                    int blackAdId = blackAds[j];
                                    if (entity.getAdId() == blackAdId) {
                                        isBlack = true;
                                        break;
                                    }
                                }
                                if (!isBlack) {
                                    filteredAds.add(entity);
                                }
                            }
                        } else {
                            // Copies even when nothing is blocked, so callers can change the
                            // returned list without touching the cached config.
                            filteredAds.addAll(adEntities);
                        }
                        return filteredAds;
                    }
                }
            }
        }
        return null;
    }

    public final boolean isBlocked(int adId) {
        return isBlockedId(adId);
    }

    /**
     * The set is created on first use, and removing an id that was never added has no effect.
     */
    public final void setBlocked(int adId, boolean isBlocked) {
        synchronized (blockedLock) {
            if (blockedIds == null) {
                blockedIds = new HashSet<>();
            }
            if (isBlocked) {
                blockedIds.add(adId);
            } else {
                blockedIds.remove(adId);
            }
        }
    }

    private boolean isBlockedId(int adId) {
        synchronized (blockedLock) {
            return blockedIds != null && blockedIds.contains(adId);
        }
    }

    public final boolean isEnabled() {
        synchronized (enabledLock) {
            return false;
        }
    }
}
