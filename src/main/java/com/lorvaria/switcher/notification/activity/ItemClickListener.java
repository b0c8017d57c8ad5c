/*
 * Handles taps on a grid tile by adding the tapped switch to the bar or removing it. Select state
 * and bar positions are written onto the adapter's items and then handed to
 * NotificationItemManager. The manager saves them on its worker thread and broadcasts the new list
 * back to the screen. Taps do nothing while the adapter is disabled.
 */
package com.lorvaria.switcher.notification.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;

import java.util.Iterator;

final class ItemClickListener implements View.OnClickListener {
	private NotificationAdapter adapter;
	private NotificationItem item;

	ItemClickListener(NotificationAdapter adapter, NotificationItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.enabled) {
			if (item.getSelectState() == 0) {
				
				// At most five items can be selected. The seeded database already has five, so on
				// a fresh install a new pick shows the limit toast until one is removed.
				if (!adapter.isSelectionFull()) {
					if (item.getSelectState() != 1) {
						// the newly selected item goes after the already selected ones
						int selectIndex = 0;
						// The new index equals the count of already selected items. For example,
						// with indices 0, 1 and 2 taken, the new item gets 3, which keeps indices
						// contiguous from 0.
						for (NotificationItem item : adapter.items) {
							if (item.getSelectState() == 1) {
								selectIndex = selectIndex + 1;
							}
						}
						Iterator<NotificationItem> iterator = adapter.items.iterator();
						while (iterator.hasNext()) {
							NotificationItem item = iterator.next();
							// Every item with the same type is given the index and select state
							// and is saved, not just the tapped instance.
							if (item.getType() == this.item.getType()) {
								item.setIndex(selectIndex);
								item.setSelectState(1);
								NotificationItemManager.getInstance(adapter.context).updateIndex(item);
							}
						}
					}
				}else {
					Toast.makeText(adapter.context, R.string.notification_max_count_five_tips, Toast.LENGTH_SHORT).show();
				}
			}else if (item.getSelectState() == 1) {
				if (item.getSelectState() != 0) {
					// deselect the item and close the gap it leaves in the bar order
					int index = item.getIndex();
					// Worked example with the seeded rows: removing Display at index 2 gives
					// newIndex 1. Torch 3 becomes 2 and Wi-Fi 4 becomes 3, while Lock Screen 0 and
					// Bluetooth 1 stay. Integer.MAX_VALUE marks items outside the bar and is never
					// shifted.
					int newIndex = index - 1;
					Iterator<NotificationItem> iterator = adapter.items.iterator();
					while (iterator.hasNext()) {
						NotificationItem oldItem = iterator.next();
						if (oldItem.getType() == this.item.getType()) {
							oldItem.setSelectState(0);
							oldItem.setIndex(Integer.MAX_VALUE);
						} else {
							if ((oldItem.getIndex() != Integer.MAX_VALUE) && (oldItem.getIndex() > newIndex)) {
								oldItem.setIndex(oldItem.getIndex() - 1);
							}
						}
					}
					// The whole list is passed, so the manager replaces its cache with it,
					// broadcasts it and saves every row.
					NotificationItemManager.getInstance(adapter.context).setItems(adapter.items);
				}
			}
		}
	}
}
