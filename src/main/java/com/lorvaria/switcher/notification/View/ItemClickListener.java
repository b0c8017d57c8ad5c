/*
 * Removes one switch from the selection when its tile in NotificationBarView is tapped and closes
 * the gap in the slot order. It changes the shared item objects and persists each change through
 * NotificationItemManager, without redrawing the bar.
 */
package com.lorvaria.switcher.notification.View;

import android.view.View;

import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;

import java.util.ArrayList;
import java.util.Iterator;

final class ItemClickListener implements View.OnClickListener {

    private NotificationBarView bar;
    private NotificationItem item;

    ItemClickListener(NotificationBarView bar, NotificationItem item) {
        this.bar = bar;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Ignored while the bar disables clicks, for unselected items and for the settings item.
        if (bar.clickEnabled && item.getSelectState() == 1 && item.getType() != 13) {
            ArrayList<NotificationItem> temp = new ArrayList<>();
            temp.addAll(bar.items);
            for (Iterator<NotificationItem> iterator = temp.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getType() == 13) {
                    iterator.remove();
                }
            }
            // With indices 0 to 3 and index 1 tapped, that item becomes Integer.MAX_VALUE and
            // unselected, then 2 and 3 become 1 and 2; setting MAX_VALUE first keeps it out of the
            // shift.
            int index = item.getIndex();
            for (NotificationItem item : temp) {
                if (item.getType() == this.item.getType()) {
                    item.setIndex(Integer.MAX_VALUE);
                    item.setSelectState(0);
                    NotificationItemManager.getInstance(bar.appContext).updateIndex(item);
                }
                if (item.getIndex() != Integer.MAX_VALUE) {
                    if (item.getIndex() > index) {
                        item.setIndex(item.getIndex() - 1);
                        NotificationItemManager.getInstance(bar.appContext).updateIndex(item);
                    }
                }
            }
        }
    }
}
