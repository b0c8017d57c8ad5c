/*
 * Opens LockScreenActivity and uses the four cells of its SwicherContainer. Wi-Fi, ringer and
 * rotation are each clicked, and the test checks both the system setting and the cell's
 * getCurrentKey; then a long press on Wi-Fi opens that switch's settings screen. System states are
 * set before the activity is built, so the cells start from known values.
 */
package com.lorvaria.chargelock.switcher.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.lockscreen.LockScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lock screen's quick switches toggle, show their state and open their settings. */
@RunWith(RobolectricTestRunner.class)
public class QuickSwitchTest {

    @Test
    public void switchesToggleAndFollowTheirState() throws Exception {
        Application app = ChargeLockTestSupport.init();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // Cells by position: 0 is Wi-Fi, 2 is the ringer, 3 is rotation; cell 1 is not used.
        SwicherContainer container = (SwicherContainer) activity.findViewById(R.id.switch_container);
        ChargeLockTestSupport.idle();
        assertEquals(4, container.getChildCount());
        SwitcherItemView wifiItem = (SwitcherItemView) container.getChildAt(0);
        SwitcherItemView ringerItem = (SwitcherItemView) container.getChildAt(2);
        SwitcherItemView rotateItem = (SwitcherItemView) container.getChildAt(3);
        assertEquals(app.getString(R.string.switch_wifi), wifiItem.getItem().getLabel());
        // init reported the live states into the cells.
        assertEquals(1, wifiItem.getItem().getCurrentKey());
        // Normal ringer mode shows as key 0.
        assertEquals(0, ringerItem.getItem().getCurrentKey());

        wifiItem.performClick();
        ChargeLockTestSupport.idle();
        // One click turns Wi-Fi off, and the cell's key follows to 0.
        assertEquals(false, wifi.isWifiEnabled());
        assertEquals(0, wifiItem.getItem().getCurrentKey());

        ringerItem.performClick();
        ChargeLockTestSupport.idle();
        // From normal, one click moves to vibrate, shown as key 2.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(2, ringerItem.getItem().getCurrentKey());

        rotateItem.performClick();
        ChargeLockTestSupport.idle();
        // Rotation is stored as "1" in ACCELEROMETER_ROTATION and shown as key 1.
        assertEquals("1", Settings.System.getString(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(1, rotateItem.getItem().getCurrentKey());

        // A long press opens the system settings screen of that switch.
        assertTrue(wifiItem.performLongClick());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
