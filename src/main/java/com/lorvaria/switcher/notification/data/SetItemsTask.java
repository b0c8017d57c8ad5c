/*
 * Replaces the manager's cached items with a given list and announces the result as message 20100.
 * It then saves every item to the database, all on the worker thread.
 */
package com.lorvaria.switcher.notification.data;

import android.os.Message;

import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

import java.util.ArrayList;

final class SetItemsTask implements Runnable {
	
	 private NotificationItemManager manager;
	 private ArrayList<NotificationItem> items;

	    SetItemsTask(NotificationItemManager manager, ArrayList<NotificationItem> items) {
	        this.manager = manager;
	        this.items = items;
	    }

	    @Override
	    public final void run() {
	        if (this.manager.items == null || this.items == null) {
	            return;
	        }
	        // Clearing and refilling keeps the manager's list object; only its contents change.
	        this.manager.items.clear();
	        this.manager.items.addAll(this.items);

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

	        // Each saveItem runs inline because this task is already on the worker thread. All
	        // rows are therefore written before the next queued task starts.
	        for (int i = 0; i < this.items.size(); i++) {
	            this.manager.saveItem(this.items.get(i));
	        }
	    }
	}
