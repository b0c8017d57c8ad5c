/*
 * Process-wide owner of the cached notification item list, doing its reads, writes and broadcasts
 * on one background HandlerThread. Each public method wraps its work in a task and hands it to
 * runOnHandler. Tasks therefore run one at a time in submission order and touch items and store
 * from that thread. The tasks then dispatch the updated list through FullScreenDispatcher under
 * key 1.
 */
package com.lorvaria.switcher.notification.data;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.lorvaria.switcher.notification.bean.NotificationItem;

import java.util.ArrayList;

public final class NotificationItemManager {

	private static NotificationItemManager instance;
	private HandlerThread thread;
	private Handler handler;
	NotificationStore store = null;
	ArrayList<NotificationItem> items;

	/**
	 * Created lazily under the class lock. The context of the first caller is the one the store
	 * keeps.
	 */
	public static synchronized NotificationItemManager getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationItemManager(context);
		}
		return instance;
	}

	private NotificationItemManager(Context context) {
		this.thread = new HandlerThread(this.getClass().getName());
		thread.start();
		this.handler = new Handler(thread.getLooper());
		this.store = new NotificationStore(context);
		this.items = new ArrayList<NotificationItem>();
	}

	public final synchronized void refresh(boolean forceReload) {
		runOnHandler(new RefreshTask(this, forceReload));
	}

	public final void setItems(ArrayList<NotificationItem> items) {
		runOnHandler(new SetItemsTask(this, items));
	}

	public final void updateIndex(NotificationItem item) {
		runOnHandler(new UpdateIndexTask(this, item));
	}

	public final void saveItem(NotificationItem item) {
		runOnHandler(new SaveItemTask(this, item));
	}

	public final void setItemState(int type, int state) {
		runOnHandler(new SetStateTask(this, type, state));
	}

	/**
	 * A task that calls back into the manager from the worker thread runs inline instead of being
	 * queued. For example, SetItemsTask's saves finish before that task returns.
	 */
	private void runOnHandler(Runnable runnable) {
		if (this.handler != null) {
			if (this.handler.getLooper() == Looper.myLooper()) {
				runnable.run();
			} else {
				this.handler.post(runnable);
			}
		}
	}
	
	
}
