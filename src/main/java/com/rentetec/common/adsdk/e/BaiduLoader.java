/*
 * Starts a duapps native ad request for the entity, initializing the library first, once per
 * process; BaiduListener receives the result. The text placement id is reduced to its digits and
 * parsed as an int, because the library object is constructed with a numeric placement.
 */
package com.rentetec.common.adsdk.e;

import android.content.Context;

import com.duapps.ad.base.DuAdNetwork;
import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.b.AdLoadCallback;

/**
 * 百度广告任务管理类
 *
 */
public class BaiduLoader extends BaseLoader {
    /**
     * Static, so it is shared by every BaiduLoader and the library is initialized once per process
     * rather than once per load.
     */
    private static boolean initialized = false;

    public BaiduLoader(Context context, AdEntity entity) {
        super(context, entity);
    }

    @Override
    public final void load(AdLoadCallback adLoadCallback) {
        if (context == null || entity == null) {
            fail(adLoadCallback, "mContext is null or mEntityBean is null");
        } else {
            // 首次使用时初始化 DuAdNetwork
            if (!initialized) {
                // The second check inside the lock stops two threads that both saw false from
                // initializing twice.
                synchronized(BaiduLoader.class) {
                    if (!initialized) {
                        DuAdNetwork.a(context, "1");
                        initialized = true;
                    }
                }
            }
            String placement = entity.getPlacementId();
            // Non-digit characters are dropped: "id-12a3" becomes 123.
            StringBuilder digits = new StringBuilder();
            for (int i = 0; placement != null && i < placement.length(); i++) {
                if (Character.isDigit(placement.charAt(i))) {
                    digits.append(placement.charAt(i));
                }
            }
            int placementId;
            try {
                placementId = Integer.valueOf(digits.toString());
            } catch (NumberFormatException e) {
                placementId = 0;
            }
            // A placement that reduces to zero, such as "000", or that has no digits or more than
            // an int holds, goes to the next loader.
            if (placementId == 0) {
                fail(adLoadCallback, "BaiDu Ad placement can not be 0");
            } else {
                com.duapps.ad.d nativeAd = new com.duapps.ad.d(context, placementId);
                nativeAd.a(new BaiduListener(this, adLoadCallback));
                nativeAd.b();
            }
        }
    }
}
