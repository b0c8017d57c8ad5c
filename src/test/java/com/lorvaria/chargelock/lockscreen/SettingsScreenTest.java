/*
 * Opens LockScreenSettingsActivity, flips its switches through LockScreenSettingsView, and checks
 * that each change reaches SettingsManager, is broadcast, and shows on a freshly opened screen.
 * Every tap waits out the ripple through tap before anything is read. The notification switch
 * sends the user to the system's listener settings and later adds a guide window; the last part
 * checks that no guide window remains once the activity is destroyed before that delay ends.
 */
package com.lorvaria.chargelock.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.lockscreen.view.LockScreenSettingsView;
import com.lorvaria.chargelock.lockscreen.view.SettingItemView;
import com.lorvaria.chargelock.setting.data.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The settings screen's switches are stored through SettingsManager and come back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Each call builds a new activity, so the returned view takes its state from storage and not
     * from an earlier screen.
     */
    private static LockScreenSettingsView open() {
        LockScreenSettingsActivity activity = Robolectric.buildActivity(LockScreenSettingsActivity.class).setup().get();
        return (LockScreenSettingsView) activity.findViewById(R.id.lock_screen_settings_view);
    }

    private static void tap(SettingItemView item) {
        item.performClick();
        // The change is made when the ripple has spread.
        ChargeLockTestSupport.idleFor(400);
    }

    @Test
    public void switchesPersist() throws Exception {
        final Application app = ChargeLockTestSupport.init();
        final SettingsManager settings = SettingsManager.getInstance(app);
        LockScreenSettingsView view = open();
        // Defaults before any tap: charge screen on, notification reminder off.
        assertTrue(view.getLockScreenSettingItem().isChecked());
        assertFalse(view.getNotificationReminderItem().isChecked());

        tap(view.getLockScreenSettingItem());
        tap(view.getBlurSettingItem());
        tap(view.getBoostSettingItem());
        tap(view.getTempWarnSettingItem());
        // Each tap inverts one stored value: charge screen and blur become false, boost-when-off
        // becomes true, temperature warning becomes false.
        assertFalse(settings.isShownChargeScreen());
        assertFalse(settings.isBlurWallpaper());
        assertTrue(settings.isBoostWhenOff());
        assertFalse(settings.isTempWarn());
        // Only the latest broadcast is checked; it must be the settings-change action sent by the
        // taps.
        assertEquals("action.lock_screen_setting_change",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
        // The charge screen switch also marks this package in the shared flag folder.
        ChargeLockTestSupport.waitFor(() -> !SettingsManager.isFlagMissing(app.getPackageName()));

        // A new screen shows what was stored.
        LockScreenSettingsView again = open();
        // These read the stored values back, so they match the four settings checked after the
        // taps.
        assertFalse(again.getLockScreenSettingItem().isChecked());
        assertFalse(again.getBlurSettingItem().isChecked());
        assertTrue(again.getBoostSettingItem().isChecked());
        assertFalse(again.getTempWarnSettingItem().isChecked());

        // The notification switch sends the user to the system's access screen.
        tap(again.getNotificationReminderItem());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());

        // Closed before the guide's delay is up, the screen leaves no guide window behind.
        ActivityController<LockScreenSettingsActivity> closing =
                Robolectric.buildActivity(LockScreenSettingsActivity.class).setup();
        // Tapped and then closed at once; idleFor(700) afterwards runs past the guide's delay.
        tap(((LockScreenSettingsView) closing.get().findViewById(R.id.lock_screen_settings_view))
                .getNotificationReminderItem());
        closing.pause().stop().destroy();
        ChargeLockTestSupport.idleFor(700);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) app.getSystemService(Context.WINDOW_SERVICE));
        // mGuideView is read from the destroyed activity and must not be among the window
        // manager's views.
        assertFalse(windows.getViews().contains(closing.get().mGuideView));
    }
}
