package com.lorvaria.switcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: the app keeps process-wide singletons, and Robolectric keeps static state between
 * tests, so each test drops them; background loopers are run until the work settles.
 */
public final class SwitcherTestSupport {

    private static final String[] SINGLETONS = {
            "com.lorvaria.switcher.notification.NotificationController",
            "com.lorvaria.switcher.notification.data.NotificationItemManager",
            "com.lorvaria.switcher.config.ConfigManager",
            "com.lorvaria.switcher.switcher.fullscreen.FullScreenDispatcher",
            "com.lorvaria.switcher.version.VersionManager",
            "com.lorvaria.switcher.appwall.UnlockTimeManager",
            "com.lorvaria.switcher.switcher.handler.AirplaneModeToggle",
            "com.lorvaria.switcher.switcher.handler.AutoRotateToggle",
            "com.lorvaria.switcher.switcher.handler.BluetoothToggle",
            "com.lorvaria.switcher.switcher.handler.LocationToggle",
            "com.lorvaria.switcher.switcher.handler.FlashlightToggle",
            "com.lorvaria.switcher.switcher.handler.LockScreenToggle",
            "com.lorvaria.switcher.switcher.handler.GprsToggle",
            "com.lorvaria.switcher.switcher.handler.WifiToggle",
            "com.lorvaria.switcher.switcher.handler.RingerToggle",
            "com.lorvaria.switcher.switcher.handler.HotspotToggle",
            "com.lorvaria.switcher.switcher.handler.CameraTorch",
    };

    private SwitcherTestSupport() {
    }

    public static void reset() {
        resetSingletons(SINGLETONS);
    }

    /** Drops the instance each named class keeps in a static field of its own type. */
    public static void resetSingletons(String... names) {
        for (String name : names) {
            try {
                Class<?> clazz = Class.forName(name);
                for (Field field : clazz.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getType() == clazz) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs background handler threads and the main looper until both are idle. */
    public static void idle() {
        for (int round = 0; round < 4; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    try {
                        shadowOf(looper).idle();
                    } catch (RuntimeException quit) {
                        // a looper of an earlier test that has quit
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
