/*
 * Records a switch's live state on every cached item of that type and broadcasts the list as
 * 20100, on the worker thread. The state is not written to the database, since the store has no
 * column for it.
 */
package com.lorvaria.switcher.notification.data;

import android.os.Message;

import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;

import java.util.ArrayList;

final class SetStateTask implements Runnable {

	 	private NotificationItemManager manager;
	    private int type;
	    private int state;

	    SetStateTask(NotificationItemManager manager, int type, int state) {
	        this.manager = manager;
	        this.type = type;
	        this.state = state;
	    }

	    @Override
	    public final void run() {
	        if (this.manager.store != null) {
	            if (this.manager.items == null) {
	                this.manager.refresh(true);
	            }
	            // Items of other types are left as they are. If no item matches, the unchanged
	            // list is still broadcast.
	            for (NotificationItem item : this.manager.items) {
	                if (item.getType() == this.type) {
	                    item.setState(this.state);
	                }
	            }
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
	}
