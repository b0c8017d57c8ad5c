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
     * Shared by all instances, so DuAdNetwork is set up once per process.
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
                synchronized(BaiduLoader.class) {
                    if (!initialized) {
                        DuAdNetwork.a(context, "1");
                        initialized = true;
                    }
                }
            }
            String PlacementIdStr = entity.getPlacementId();
            StringBuilder PlacementIdSB = new StringBuilder();
            // Keeps only the digit characters. For example, "ab12c3" becomes 123.
            for (int i = 0; PlacementIdStr != null && i < PlacementIdStr.length(); i++) {
                if (Character.isDigit(PlacementIdStr.charAt(i))) {
                    PlacementIdSB.append(PlacementIdStr.charAt(i));
                }
            }
            int mPlacementIdIntVal;
            try {
                mPlacementIdIntVal = Integer.valueOf(PlacementIdSB.toString());
            } catch (NumberFormatException e) {
                mPlacementIdIntVal = 0;
            }
            // A placement that reduces to zero, such as "000", or that has no digits or more than
            // an int holds, goes to the next loader.
            if (mPlacementIdIntVal == 0) {
                fail(adLoadCallback, "BaiDu Ad placement can not be 0");
            } else {
                com.duapps.ad.d b = new com.duapps.ad.d(context, mPlacementIdIntVal);
                // Results come back through BaiduListener, which passes failures to the next
                // loader.
                b.a(new BaiduListener(this, adLoadCallback));
                b.b();
            }
        }
    }
}
