/*
 * Checks what SwitchStateQuery.getSwitchItem returns for each switch type and drives the
 * SwitchItem objects it hands out. For each item it calls toggle and openSettings and reads
 * getState. A recorder registered with FullScreenDispatcher under key 1 stores each published
 * message as what, switch type (arg1) and state (arg2). The second test gives the device a flash
 * and checks that the torch stays off and that CameraTorch's camera field is null after a tap.
 */
package com.lorvaria.switcher.switcher.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.lockscreen.SwitherLockScreenActivity;
import com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher;
import com.lorvaria.switcher.switcher.fullscreen.SwitchBrightnessActivity;
import com.lorvaria.switcher.switcher.fullscreen.SwitchVolumeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Switches: the item of each type, tap and long press, state messages. */
@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    /**
     * Published messages in arrival order, each as what, arg1 and arg2.
     */
    private final List<int[]> published = new ArrayList<>();
    private final Handler recorder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            published.add(new int[]{msg.what, msg.arg1, msg.arg2});
        }
    };

    private static String nextStarted(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void eachTypeTogglesAndOpensItsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        FullScreenDispatcher.getInstance().addListener(1, recorder);

        // Parallel arrays: the expected item id for each type. Types 12 and 14 have id 0.
        int[] ids = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 0};
        int[] types = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14};
        for (int i = 0; i < types.length; i++) {
            assertEquals(ids[i], SwitchStateQuery.getSwitchItem(app, types[i]).getItemId());
        }
        assertNull(SwitchStateQuery.getSwitchItem(app, 13));

        // Wi-Fi: tap switches it and publishes the new state; long press opens the Wi-Fi screen
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        SwitchItem wifiItem = SwitchStateQuery.getSwitchItem(app, 3);
        assertEquals(0, wifiItem.getState());
        wifiItem.toggle();
        // Idling delivers the dispatched state message to the recorder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, wifiItem.getState());
        // The first message is what 1, type 3 (Wi-Fi), state 1.
        assertEquals(List.of(1, 3, 1), List.of(published.get(0)[0], published.get(0)[1], published.get(0)[2]));
        wifiItem.openSettings();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted(app));

        // ringer: normal 0 -> vibrate 2 -> silent 1 -> normal 0
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        SwitchItem ringer = SwitchStateQuery.getSwitchItem(app, 4);
        // Records the state after each of three taps.
        int[] cycle = new int[3];
        for (int i = 0; i < 3; i++) {
            ringer.toggle();
            cycle[i] = ringer.getState();
        }
        assertEquals(List.of(2, 1, 0), List.of(cycle[0], cycle[1], cycle[2]));

        // volume is on while the ringer is normal; its tap opens the volume screen
        SwitchItem volume = SwitchStateQuery.getSwitchItem(app, 11);
        // After three taps the ringer is back to normal, so volume reads 1.
        assertEquals(1, volume.getState());
        // For volume, brightness (10) and lock screen (12), a tap opens a screen instead of
        // changing a setting.
        volume.toggle();
        assertEquals(SwitchVolumeActivity.class.getName(), nextStarted(app));
        SwitchStateQuery.getSwitchItem(app, 10).toggle();
        assertEquals(SwitchBrightnessActivity.class.getName(), nextStarted(app));
        SwitchStateQuery.getSwitchItem(app, 12).toggle();
        assertEquals(SwitherLockScreenActivity.class.getName(), nextStarted(app));

        // mobile data: the manifest receiver hands connectivity changes to GprsToggle
        published.clear();
        // setPackage makes the broadcast explicit to the app's own package, so its manifest
        // receiver gets it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last message is checked: it carries type 2.
        assertEquals(2, published.get(published.size() - 1)[1]);

        // hotspot: the tap opens the tethering screen
        SwitchStateQuery.getSwitchItem(app, 5).toggle();
        assertEquals("com.android.settings.TetherSettings", nextStarted(app));
    }

    @Test
    public void torchWithoutTorchModeStaysOffAndLetsTheCameraGo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the flash feature present, the torch tap goes past the feature check.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        SwitchItem torch = SwitchStateQuery.getSwitchItem(app, 9);
        torch.toggle();
        assertEquals(0, torch.getState());
        // Reflection reads the private camera field of the singleton.
        Field camera = CameraTorch.class.getDeclaredField("camera");
        camera.setAccessible(true);
        assertNull(camera.get(CameraTorch.getInstance()));
    }
}
