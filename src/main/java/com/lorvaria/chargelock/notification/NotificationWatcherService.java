/*
 * Listens for notifications posted and removed by the system, keeps the latest array of active
 * notifications in slot 0 of notificationHistory, and reports each change as a NotiItemBean on
 * channel 180000 through LockScreenCallBackManager. Every callback first refreshes that snapshot,
 * which NotificationHandler reads when asked for the full list. The handler is created and
 * registered in onCreate and unregistered in onDestroy, where the destroyed flag is set first so
 * pending handler messages do nothing.
 */
package com.lorvaria.chargelock.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.function.NotiItemBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

@SuppressLint({"NewApi"})

/**
 * 通知监听服务
 */
public class NotificationWatcherService extends NotificationListenerService {
	final String tag = getClass().getSimpleName();
	// Used as a single slot: index 0 is overwritten on every refresh and the list never grows past
	// one entry.
	ArrayList<StatusBarNotification[]> notificationHistory = new ArrayList<>();
	private int notificationCount = 0;

	boolean destroyed = false;
	private Handler handler;

	@Override
	public void onCreate() {
		super.onCreate();

		this.handler = new NotificationHandler(this);
		// onListenerConnected is only called from LOLLIPOP on, so older devices refresh after a
		// 100 ms delay instead, since getActiveNotifications fails when called too early.
		if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {
			/* 延迟100毫秒去执行refresh方法 */
			this.handler.sendEmptyMessageDelayed(180022, 100);
		}

		/* 注册到主进程消息分发 */
		LockScreenCallBackManager.getInstance().addHandler(180000, this.handler);
	}


	@Override
	public IBinder onBind(Intent intent) {
		// Must return the listener's own binder, through which the system delivers notification
		// callbacks.
		return super.onBind(intent);
	}

	@Override
	public void onListenerConnected() {
		super.onListenerConnected();
		refreshActiveNotifications();
	}

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		refreshActiveNotifications();
		// Non-clearable notifications are not reported; unlike the full list, these items are sent
		// even when they carry no text.
		if (sbn != null && sbn.isClearable()) {
			Notification n = sbn.getNotification();
			if (n != null) {
				Message msg = new Message();
				msg.what = 180020;	//收到新通知
				NotiItemBean item = new NotiItemBean();
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					item.setNotificationKey(sbn.getKey());
				}
				item.setPackageName(sbn.getPackageName());
				item.setNotificationId(sbn.getId());
				item.setNotificationTag(sbn.getTag());
				item.setClearable(sbn.isClearable());
				item.setOnGoing(sbn.isOngoing());
				item.setTimestamp(sbn.getPostTime());
				item.setContentIntent(n.contentIntent);
				CharSequence text = n.tickerText;
				item.setTicketText(text != null ? text.toString() : null);
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
					Bundle bundle = n.extras;
					CharSequence titleText = bundle.getCharSequence(Notification.EXTRA_TITLE);
					CharSequence contentText = bundle.getCharSequence(Notification.EXTRA_TEXT);
					String title = titleText != null ? titleText.toString() : null;
					String content = contentText != null ? contentText.toString() : null;
					item.setTitle(title);
					item.setContent(content);
				}
				msg.obj = item;
				LockScreenCallBackManager.getInstance().dispatch(180000, msg);
			}
		}
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		refreshActiveNotifications();
		if (sbn != null && sbn.getNotification() != null) {
			Message msg = new Message();
			msg.what = 180019;	//通知被移除
			// The removal message carries only identity fields: key where supported, package, id
			// and tag.
			NotiItemBean item = new NotiItemBean();
			if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
				item.setNotificationKey(sbn.getKey());
			}
			item.setPackageName(sbn.getPackageName());
			item.setNotificationId(sbn.getId());
			item.setNotificationTag(sbn.getTag());
			msg.obj = item;
			LockScreenCallBackManager.getInstance().dispatch(180000, msg);
		}
	}

	/**
	 * 对正在活跃状态的Notification进行刷新操作
	 */
	final void refreshActiveNotifications() {
		try {
			final StatusBarNotification[] list = getActiveNotifications();	//获取处于活跃状态的NotificationList

			// A null placeholder is added once so that set(0) has a slot to replace.
			if (notificationHistory.isEmpty()) {
				notificationHistory.add(null);
			}
			notificationHistory.set(0, list);
			// If getActiveNotifications returned null, slot 0 already holds null when this line
			// throws NullPointerException, which the first catch logs; if the call itself throws,
			// the previous snapshot is kept.
			notificationCount = list.length;
			Logger.t(tag).d("NotificationList size : " + notificationCount);

		} catch (NullPointerException e) {
			Logger.t(tag).d("getActiveNotifications 报错NullPointed，注意其调用时机不能太快");
			e.printStackTrace();
		} catch (Exception e) {
			Logger.t(tag).d(e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		this.destroyed = true;
		super.onDestroy();
		if(this.handler != null) {
			LockScreenCallBackManager.getInstance().unregister(180000, this.handler);
			this.handler = null;
		}
	}

}
