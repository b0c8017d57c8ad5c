/*
 * Drives app start and notification taps under Robolectric. The application's start records a
 * start of MainService, and the test builds that service from the recorded intent. It then checks
 * the notification posted under id 20002 against the NotificationController's slot list. The
 * second test seeds NotificationStore and device settings before the service starts, then fires
 * the PendingIntents the notification registered for its slots. For each one it checks both the
 * device setting and the redrawn slot icon. SwitcherTestSupport.idle runs queued work after each
 * action.
 */
package com.lorvaria.switcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.switcher.R;
import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.application.SwitcherApplication;
import com.lorvaria.switcher.main.MainService;
import com.lorvaria.switcher.notification.activity.NotificationBarActivity;
import com.lorvaria.switcher.notification.bean.NotificationItem;
import com.lorvaria.switcher.notification.data.NotificationStore;
import com.lorvaria.switcher.switcher.handler.SwitchStateQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** App start and notification taps. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private Application app;
    private NotificationManager notificationManager;
    /**
     * Kept in a field so the created service stays referenced while the test runs.
     */
    private ServiceController<MainService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notificationManager = app.getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    private NotificationController startMainService() {
        Intent started;
        // Pops recorded service starts in order until MainService's. If none is left,
        // getNextStartedService returns null and the getComponent call throws rather than looping
        // forever.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!MainService.class.getName().equals(started.getComponent().getClassName()));
        // create runs only onCreate. No onStartCommand is delivered to the service.
        service = Robolectric.buildService(MainService.class, started).create();
        SwitcherTestSupport.idle();
        return NotificationController.getInstance(app);
    }

    private int stateOf(NotificationController controller, int type) {
        // Returns the state of the first slot of the given type. The throw makes a missing slot
        // fail the test instead of yielding a default.
        for (NotificationItem item : controller.items) {
            if (item.getType() == type) {
                return item.getState();
            }
        }
        throw new AssertionError("no slot of type " + type);
    }

    @Test
    public void startPostsNotificationWithSeededSwitchesAndSettingsSlot() {
        // The application object must be SwitcherApplication, and the same instance must be
        // exposed through its static getter and the lock screen manager's context.
        assertTrue(app instanceof SwitcherApplication);
        assertSame(app, SwitcherApplication.getAppContext());
        assertSame(app, LockScreenManager.getInstance().getContext());

        NotificationController controller = startMainService();

        assertNotNull(shadowOf(notificationManager).getNotification(20002));
        List<Integer> types = new ArrayList<>();
        for (NotificationItem item : controller.items) {
            types.add(item.getType());
            // Type 13 is the settings slot, and getSwitchItem returns null for it (see
            // SwitchesTest), so comparing it would throw.
            if (item.getType() != 13) {
                assertEquals(SwitchStateQuery.getSwitchItem(app, item.getType()).getState(), item.getState());
            }
        }
        // Lock Screen, Bluetooth, Display, Torch, Wi-Fi, then the settings slot
        assertEquals(Arrays.asList(14, 7, 10, 9, 3, 13), types);
    }

    /**
     * A NotificationStore row. Index Integer.MAX_VALUE with select 0 keeps a type out of the bar.
     */
    private static NotificationItem stored(int type, int index, int select) {
        NotificationItem item = new NotificationItem();
        item.setType(type);
        item.setIndex(index);
        item.setSelectState(select);
        return item;
    }

    /** The drawable shown in a slot of the posted notification. */
    private int slotIcon(int slotViewId) {
        Notification notification = shadowOf(notificationManager).getNotification(20002);
        // Applying the RemoteViews builds a real view tree so the slot's ImageView can be read.
        // getCreatedFromResId then gives the drawable resource it was loaded from.
        View bar = notification.contentView.apply(app, new FrameLayout(app));
        return shadowOf(((ImageView) bar.findViewById(slotViewId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void slotBroadcastTogglesItsSwitchAndRedrawsTheSlot() throws Exception {
        // the bar holds Lock Screen, Ringer, Auto Rotate, Torch, Wi-Fi
        NotificationStore store = new NotificationStore(app);
        // Bluetooth (7) and Display (10) leave the bar. Ringer (4) at index 1 and Auto Rotate (6)
        // at index 2 take slots two and three.
        store.updateItem(stored(7, Integer.MAX_VALUE, 0));
        store.updateItem(stored(10, Integer.MAX_VALUE, 0));
        store.updateItem(stored(4, 1, 1));
        store.updateItem(stored(6, 2, 1));
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Each switch starts from a known off or normal value, so the next state after one tap is
        // fixed.
        wifi.setWifiEnabled(false);
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Settings.System.putString(app.getContentResolver(), "accelerometer_rotation", "0");
        NotificationController controller = startMainService();
        assertEquals(R.drawable.notify_wifi_off, slotIcon(R.id.img_notification_5));
        assertEquals(R.drawable.notify_ringer_off, slotIcon(R.id.img_notification_2));
        assertEquals(R.drawable.notify_rotate_off, slotIcon(R.id.img_notification_3));

        // the Wi-Fi slot's own PendingIntent, as the notification registered it
        PendingIntent wifiSlot = PendingIntent.getBroadcast(app, 3,
                new Intent("com.lorvaria.switcher.Notification"), PendingIntent.FLAG_NO_CREATE);
        // The request code matches the slot's switch type. FLAG_NO_CREATE returns null if no such
        // PendingIntent exists, so send would throw if the slot was never registered.
        wifiSlot.send();
        // Lets the broadcast receiver, the switch change and the notification redraw run before
        // the checks.
        SwitcherTestSupport.idle();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(1, stateOf(controller, 3));
        assertEquals(R.drawable.notify_wifi_on, slotIcon(R.id.img_notification_5));

        PendingIntent.getBroadcast(app, 4, new Intent("com.lorvaria.switcher.Notification"),
                PendingIntent.FLAG_NO_CREATE).send();
        SwitcherTestSupport.idle();
        // One tap from normal goes to vibrate, the first step of the ringer cycle shown in
        // SwitchesTest.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(R.drawable.notify_ringer_vibrate, slotIcon(R.id.img_notification_2));

        PendingIntent.getBroadcast(app, 6, new Intent("com.lorvaria.switcher.Notification"),
                PendingIntent.FLAG_NO_CREATE).send();
        SwitcherTestSupport.idle();
        // Auto rotate is stored as the string "1" after a tap from "0".
        assertEquals("1", Settings.System.getString(app.getContentResolver(), "accelerometer_rotation"));
        assertEquals(R.drawable.notify_rotate_on, slotIcon(R.id.img_notification_3));

        // the settings slot opens the main screen
        assertNotNull(PendingIntent.getActivity(app, 20001, new Intent(app, NotificationBarActivity.class),
                PendingIntent.FLAG_NO_CREATE));
    }
}
