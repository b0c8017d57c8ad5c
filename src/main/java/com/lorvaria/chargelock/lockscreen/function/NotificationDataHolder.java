package com.lorvaria.chargelock.lockscreen.function;

import java.util.ArrayList;

/**
 * 通知栏列表数据，最新的通知在最前
 */
public class NotificationDataHolder {
    /** The adapter is handed this same list, so changes here show after notifyDataSetChanged. */
    private final ArrayList<NotiItemBean> mNotiItemDatas = new ArrayList<>();

    public ArrayList<NotiItemBean> getNotiItemDatas() {
        return mNotiItemDatas;
    }

    public boolean hasData() {
        return !mNotiItemDatas.isEmpty();
    }

    public void clearData() {
        mNotiItemDatas.clear();
    }

    public void addNotiList(ArrayList<NotiItemBean> list) {
        if (list != null) {
            mNotiItemDatas.addAll(list);
        }
    }

    /**
     * A posted notification replaces the item for the same notification (an update of it), then
     * goes first in the list.
     */
    public void addNotiItemData(NotiItemBean item) {
        if (item == null) {
            return;
        }
        for (int i = mNotiItemDatas.size() - 1; i >= 0; i--) {
            if (isSameNotification(mNotiItemDatas.get(i), item)) {
                mNotiItemDatas.remove(i);
            }
        }
        mNotiItemDatas.add(0, item);
    }

    private static boolean isSameNotification(NotiItemBean a, NotiItemBean b) {
        if (a.getNotificationKey() != null || b.getNotificationKey() != null) {
            return a.getNotificationKey() != null && a.getNotificationKey().equals(b.getNotificationKey());
        }
        return a.getNotificationId() == b.getNotificationId() && a.getPackageName() != null
                && a.getPackageName().equals(b.getPackageName());
    }
}
