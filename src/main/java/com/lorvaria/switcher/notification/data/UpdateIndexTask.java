/*
 * Applies a new bar position from one item to the manager's cached items of the same type,
 * broadcasts the list as 20100 and then saves the passed item, all on the worker thread.
 */
package com.lorvaria.switcher.notification.data;

import android.os.Message;

import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

import java.util.ArrayList;

final class UpdateIndexTask implements Runnable {

	 private NotificationItemManager manager;
	    private NotificationItem item;

	    UpdateIndexTask(NotificationItemManager manager, NotificationItem item) {
	        this.manager = manager;
	        this.item = item;
	    }

	    @Override
	    public final void run() {
	        // Returns early, sending nothing, when the item is null or the store or cache is
	        // missing.
	        if (this.item == null || this.manager.store == null || this.manager.items == null) {
	            return;
	        }
	        // Only the index is copied onto the cached items. The select state reaches the
	        // database through the saved item, but not the cache.
	        for (NotificationItem notificationItem : this.manager.items) {
	            if (notificationItem.getType() == this.item.getType()) {
	                notificationItem.setIndex(this.item.getIndex());
	            }
	        }
	        if (this.manager.items == null) {
	            this.manager.refresh(true);
	        }
	        ArrayList<NotificationItem> list = new ArrayList<>();
	        if (this.manager.items != null && !this.manager.items.isEmpty()) {
	            list.addAll(this.manager.items);
	        }
	        Message msg = Message.obtain();
	        msg.obj = list;
	        msg.what = 20100;
	        FullScreenDispatcher.getInstance().dispatch(1 , msg);
	        // The save follows the broadcast and writes every stored column of the passed item,
	        // including its select flag.
	        this.manager.saveItem(this.item);
	    }
}
