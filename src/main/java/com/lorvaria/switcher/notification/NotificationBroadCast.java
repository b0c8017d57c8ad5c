package com.lorvaria.switcher.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaria.switcher.switcher.handler.SwitchItem;
import com.lorvaria.switcher.switcher.handler.SwitchStateQuery;

/**
 * Receives the taps on the notification's slots ("com.lorvaria.switcher.Notification" with the
 * slot's type in type_notification) and toggles that switch. The new state comes back through
 * FullScreenDispatcher.
 */
public final class NotificationBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("type_notification", -1);
        SwitchItem item = SwitchStateQuery.getSwitchItem(context, type);
        if (item != null) {
            item.toggle();
        }
    }
}
