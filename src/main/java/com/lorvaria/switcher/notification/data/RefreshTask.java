/*
 * Runs on the manager's worker thread to load items and announce them through FullScreenDispatcher
 * under key 1.
 */
package com.lorvaria.switcher.notification.data;

import android.os.Message;

import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

import java.util.ArrayList;

final class RefreshTask implements Runnable {

	 private NotificationItemManager manager;
	 private boolean forceReload;

	    RefreshTask(NotificationItemManager manager, boolean forceReload) {
	        this.manager = manager;
	        this.forceReload = forceReload;
	    }

	    @Override
	    public final void run() {
	        // Rereads the database when forced or when the cache is empty, then sends a copy as
	        // message 20200. For example, the first refresh(false) after process start sends 20200
	        // and then 20100.
	        if (this.forceReload || this.manager.items == null || this.manager.items.isEmpty()) {
	            this.manager.items = this.manager.store.loadItems();
	            // A copy is sent, so the receiver never holds the manager's own list.
	            ArrayList<NotificationItem> list = new ArrayList<>();
	            if (this.manager.items != null && !this.manager.items.isEmpty()) {
	                list.addAll(this.manager.items);
	            }
	            Message msg = Message.obtain();
	            msg.obj = list;
	            msg.what = 20200;
	            FullScreenDispatcher.getInstance().dispatch(1 , msg);
	        }
	        if (this.manager.items == null) {
	            this.manager.refresh(true);
	        }
	        // Every run sends a 20100 message with a copy of the cache, reload or not.
	        ArrayList<NotificationItem> list = new ArrayList<>();
	        if (this.manager.items != null && !this.manager.items.isEmpty()) {
	            list.addAll(this.manager.items);
	        }
	        Message msg = Message.obtain();
	        msg.obj = list;
	        msg.what = 20100;
	        FullScreenDispatcher.getInstance().dispatch(1 , msg);
	    }
}
