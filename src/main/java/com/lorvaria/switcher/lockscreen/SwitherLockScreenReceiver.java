package com.lorvaria.switcher.lockscreen;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin (res/xml/lock_screen_admin.xml: force-lock) that lets
 * SwitherLockScreenActivity lock the screen.
 */
public class SwitherLockScreenReceiver extends DeviceAdminReceiver {
}
