/*
 * Applies incoming messages to NotificationController on the thread of the Looper it was created
 * on. Two codes carry a ConfigInfo that turns the notification on or off, one carries a switch
 * type and state to redraw, and two carry the full item list, rebuilt into the ordered slot list
 * plus a trailing settings item. Each path that changes what is shown ends in updateNotification
 * or a cancel of the notification.
 */
package com.lorvaria.switcher.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.config.model.ConfigInfo;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationItemManager;
import com.lorvaria.switcher.switcher.handler.SwitchStateQuery;

import java.util.ArrayList;

final class NotificationHandler extends Handler {

	private NotificationController controller;

	NotificationHandler(NotificationController controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (controller.appContext == null || controller.remoteViews == null) {
			return;
		}
		switch (msg.what) {
		case 10101: {
			ConfigInfo info = (ConfigInfo) msg.obj;
			if (info == null) {
				return;
			}
			// Turning on calls refresh(false) and redraws with the items already held; turning off
			// cancels the notification under the same id updateNotification posts with.
			controller.switchOn = info.isEnabled();
			if (controller.switchOn) {
				NotificationItemManager.getInstance(controller.appContext).refresh(false);
				controller.updateNotification();
			} else {
				NotificationManager mNotificationManager = (NotificationManager)
						(controller.appContext.getSystemService(Context.NOTIFICATION_SERVICE));
				mNotificationManager.cancel(20002);
			}

		} break;

		case 10201: {
			// Same handling as the previous config message.
			ConfigInfo info = (ConfigInfo) msg.obj;
			if (info == null) {
				return;
			}
			controller.switchOn = info.isEnabled();
			if (controller.switchOn) {
				NotificationItemManager.getInstance(controller.appContext).refresh(false);
				controller.updateNotification();
			} else {
				NotificationManager mNotificationManager = (NotificationManager)
						(controller.appContext.getSystemService(Context.NOTIFICATION_SERVICE));
				mNotificationManager.cancel(20002);
			}

		} break;
			
		case 1: {
			// arg1 holds the switch type and arg2 its new state; every item of that type is
			// updated before a single redraw.
			int type = msg.arg1;
			int state = msg.arg2;
			for (int i = 0; i < controller.items.size(); i++) {
				NotificationItem item = controller.items.get(i);
				if (item.getType() == type) {
					item.setState(state);
					controller.items.set(i, item);
				}
			}
			controller.updateNotification();
		} break;

		case 20100: {
			if (msg.obj != null) {
				// Unchecked cast: the sender must put an ArrayList of NotificationItem in obj.
				ArrayList<NotificationItem> array = (ArrayList<NotificationItem>) msg.obj;
				for (NotificationItem item : array) {
					// Live states come from SwitchStateQuery and are written into the received
					// items themselves; the settings item is skipped.
					if (item.getType() == 13) {
						continue;
					}
					item.setState(SwitchStateQuery.getSwitchItem(
						controller.appContext, item.getType()).getState());
				}

				if (array != null && controller.items != null) {
					controller.items.clear();
					ArrayList<NotificationItem> temp = new ArrayList<>();
					ArrayList<NotificationItem> copy = new ArrayList<>();
					copy.addAll(array);
					for (NotificationItem item : copy) {
						// Only selected items with a real slot index take part; removed items
						// carry Integer.MAX_VALUE.
						if (item.getSelectState() == 1 &&
							item.getIndex() != Integer.MAX_VALUE) {
							temp.add(item);
						}
					}

					/**
					 * Sort
					 */
					ArrayList<NotificationItem> results = new ArrayList<>();
					// Picks items by index 0, 1, 2 and so on up to the candidate count minus one.
					// With indices 0, 1, 2, 3, 5, 6 the six candidates yield 0, 1, 2, 3, 5; the
					// item at 6 is left out, and items sharing an index are kept in list order.
					for (int i = 0; i < temp.size(); i++) {
						for (int j = 0; j < temp.size(); j++) {
							if (temp.get(j).getIndex() == i) {
								results.add(temp.get(j));
							}
						}
					}

					// Trimming then drops the item at 5 from that example, leaving four items, so
					// the settings item gets index 4 and sits last.
					controller.trimItems(results);
					NotificationItem item = new NotificationItem();
					item.setType(13);
					item.setIconDrawableOn(R.drawable.notify_settings);
					item.setIconDrawableOff(R.drawable.notify_settings);
					item.setIconDrawableOthers(R.drawable.notify_settings);
					item.setSelectState(1);
					item.setName("Setting");
					item.setIndex(results.size());
					results.add(item);
					controller.items = results;
				}

				controller.updateNotification();
			}
		} break;				
			
		case 20200: {
			if (msg.obj != null) {
				// Same rebuild as the other list message.
				ArrayList<NotificationItem> array = (ArrayList<NotificationItem>) msg.obj;
				for (NotificationItem item : array) {
					if (item.getType() == 13) {
						continue;
					}
					item.setState(SwitchStateQuery.getSwitchItem(
						controller.appContext, item.getType()).getState());
				}

				if (array != null && controller.items != null) {
					controller.items.clear();
					ArrayList<NotificationItem> temp = new ArrayList<>();
					ArrayList<NotificationItem> copy = new ArrayList<>();
					copy.addAll(array);
					for (NotificationItem item : copy) {
						if (item.getSelectState() == 1 &&
							item.getIndex() != Integer.MAX_VALUE) {
							temp.add(item);
						}
					}

					/**
					 * Sort
					 */
					ArrayList<NotificationItem> results = new ArrayList<>();
					for (int i = 0; i < temp.size(); i++) {
						for (int j = 0; j < temp.size(); j++) {
							if (temp.get(j).getIndex() == i) {
								results.add(temp.get(j));
							}
						}
					}

					controller.trimItems(results);
					NotificationItem item = new NotificationItem();
					item.setType(13);
					item.setIconDrawableOn(R.drawable.notify_settings);
					item.setIconDrawableOff(R.drawable.notify_settings);
					item.setIconDrawableOthers(R.drawable.notify_settings);
					item.setSelectState(1);
					item.setName("Setting");
					item.setIndex(results.size());
					results.add(item);
					controller.items = results;
				}
				controller.updateNotification();
			}
		} break;

		default: {
			// Unknown codes go to the base Handler.
			super.handleMessage(msg);
		} break;
		}
	}
}
