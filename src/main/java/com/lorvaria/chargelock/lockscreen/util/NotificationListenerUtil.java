package com.lorvaria.chargelock.lockscreen.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知栏监听权限相关的工具类
 */
public final class NotificationListenerUtil {
    private static final String ACTION_NOTIFICATION_LISTENER_SETTINGS =
            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

    /**
     * Notification listeners exist from API 18 (JELLY_BEAN_MR2) on.
     */
    public static boolean isDeviceSupportNotificationAccess(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * Whether the user has granted this app notification access.
     */
    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(context.getPackageName());
    }

    /**
     * Opens the system's notification access screen; false when it could not be opened.
     */
    public static boolean openNotificationAccess(Context context) {
        Intent intent = new Intent(ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private NotificationListenerUtil() {
    }
}
