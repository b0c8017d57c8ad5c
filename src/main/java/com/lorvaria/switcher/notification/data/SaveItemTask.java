/*
 * Writes one item's name, type, select flag and bar index to its database row on the manager's
 * worker thread, without broadcasting anything.
 */
package com.lorvaria.switcher.notification.data;

import com.lorvaria.switcher.notification.bean.NotificationItem;

final class SaveItemTask implements Runnable {
	private NotificationItemManager manager;
	 private NotificationItem item;

	    SaveItemTask(NotificationItemManager manager, NotificationItem item) {
	        this.manager = manager;
	        this.item = item;
	    }

	    @Override
	    public final void run() {
	        if (this.manager.store != null) {
	            this.manager.store.updateItem(this.item);
	        }
	    }
	}
