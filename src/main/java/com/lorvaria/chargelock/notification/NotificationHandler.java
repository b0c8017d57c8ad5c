/*
 * Turns requests arriving on the callback channel into actions on the notification listener
 * service: refreshing its snapshot of active notifications, building a list of displayable items
 * from it, or cancelling one or all notifications. It reads the service's destroyed flag and the
 * single slot of notificationHistory, which the service fills in refreshActiveNotifications.
 * Results go back out through LockScreenCallBackManager on channel 180000, the same channel the
 * service registers this handler on.
 */
package com.lorvaria.chargelock.notification;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.service.notification.StatusBarNotification;

import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.function.NotiItemBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Built in the service's onCreate with the no-argument Handler constructor, so it handles messages
 * on the thread that created it, which is the main thread for a service.
 */
final class NotificationHandler extends Handler {

    private NotificationWatcherService service;

    NotificationHandler(NotificationWatcherService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        // Once onDestroy has set the flag, queued messages such as the delayed refresh are dropped
        // instead of calling into a torn-down listener.
        if(this.service.destroyed) {
            return;
        }

        switch (message.what) {
            case 180022:    //刷新活跃通知
                this.service.refreshActiveNotifications();
                break;
            case 180024:    //刷新后获取全部通知
                // No break follows: after refreshing, control falls through into 180021 so the
                // list is built from the fresh snapshot.
                this.service.refreshActiveNotifications();   //刷新一下Notification消息栈
            case 180021: {  //获取全部通知
                StatusBarNotification[] notifications;
                if (this.service.notificationHistory.isEmpty()) {
                    Logger.t(this.service.tag).d("Current have not active notification");
                    notifications = null;
                } else {
                    notifications = this.service.notificationHistory.get(0);
                }

                // Slot 0 is missing while no refresh has succeeded, and is null when
                // getActiveNotifications returned null; either way nothing is dispatched, while an
                // empty array still dispatches an empty list.
                if (notifications != null) {
                    LockScreenCallBackManager manager = LockScreenCallBackManager.getInstance();
                    //通知栏通知消息集合
                    ArrayList<NotiItemBean> list = new ArrayList<>();
                    for (StatusBarNotification ntf : notifications) {
                        if (ntf.isClearable()) {
                            Notification n = ntf.getNotification();
                            NotiItemBean item = new NotiItemBean();
                            // Keys exist only above KITKAT (API 20 and up); older items are
                            // identified by package, id and tag, which case 180017 relies on.
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                item.setNotificationKey(ntf.getKey());
                            }
                            item.setPackageName(ntf.getPackageName());
                            item.setNotificationId(ntf.getId());
                            item.setNotificationTag(ntf.getTag());
                            item.setClearable(ntf.isClearable());
                            item.setOnGoing(ntf.isOngoing());
                            item.setTimestamp(ntf.getPostTime());
                            item.setContentIntent(n.contentIntent);
                            CharSequence text = n.tickerText;
                            item.setTicketText(text != null ? text.toString() : null);
                            String title = null;
                            String content = null;
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                Bundle bundle = n.extras;
                                CharSequence titleText = bundle.getCharSequence(Notification.EXTRA_TITLE);
                                CharSequence contentText = bundle.getCharSequence(Notification.EXTRA_TEXT);
                                title = titleText != null ? titleText.toString() : null;
                                content = contentText != null ? contentText.toString() : null;
                                item.setTitle(title);
                                item.setContent(content);
                            }
                            // An item needs body text or ticker text to be listed; a notification
                            // with only a title is dropped even though its title was read.
                            if(content != null || text != null) {
                                list.add(item);
                            }
                        }
                    }
                    //将通知栏的通知消息集合通过Msg处理者派发到对应的处理
                    Message msg = Message.obtain();
                    msg.what = 180016;
                    msg.obj = list;
                    // The finished list goes out as message 180016 on channel 180000.
                    manager.dispatch(180000, msg);
                }
            }
            break;
            case 180017:    //取消单条通知
                if (message != null) {
                    Object objectMsg = message.obj;
                    if (objectMsg != null && objectMsg instanceof NotiItemBean) {
                        NotiItemBean item = (NotiItemBean) objectMsg;
                        // Cancels by key on the same API levels where the key was recorded,
                        // otherwise by package, tag and id.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            this.service.cancelNotification(item.getNotificationKey());
                        } else {
                            this.service.cancelNotification(item.getPackageName(), item.getNotificationTag(), item.getNotificationId());
                        }
                    }
                }
                break;
            case 180018:    //取消全部通知
                try {
                    // Any exception is logged and swallowed so the handler keeps running.
                    this.service.cancelAllNotifications();
                } catch (Exception e) {
                    Logger.t(this.service.tag).e(e.getMessage(), new Object[0]);
                    e.printStackTrace();
                }
                break;
            // Codes not served here, including 180016, 180019 and 180020 that the service itself
            // sends on the same channel, are ignored.
            default:
                break;
        }
    }
}
