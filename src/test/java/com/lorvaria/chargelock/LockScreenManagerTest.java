/*
 * Each test starts from ChargeLockTestSupport.init, so LockScreenManager is freshly initialised on
 * Robolectric's application. The tests cover app info and the charge-shown setting with its
 * broadcast, message delivery to handlers registered with LockScreenCallBackManager, the error
 * from calls made before init, and the SettingsManager defaults.
 */
package com.lorvaria.chargelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.setting.data.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The SDK's API on LockScreenManager, and the settings defaults it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenManagerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh init for each test, so a setting changed in one test does not leak into the
        // next.
        app = ChargeLockTestSupport.init();
    }

    @Test
    public void initGivesAppInfoAndChargeShownIsBroadcastAndStored() {
        LockScreenManager manager = LockScreenManager.getInstance();
        assertEquals("Quick Switcher", manager.getAppName());
        assertNotNull(manager.getDisplayOptions());
        assertTrue(manager.isChargeShown());

        // setChargeShown is expected both to store the value and to broadcast it.
        manager.setChargeShown(false);
        assertFalse(manager.isChargeShown());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the one checked, since init may have sent others earlier.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("action.lock_screen_setting_change", last.getAction());
        assertFalse(last.getBooleanExtra("charge_screen_shown", true));
        // The broadcast carries the app's package name as a category.
        assertTrue(last.hasCategory(app.getPackageName()));
    }

    @Test
    public void notifyChangedSendsExitLockScreenToRegisteredHandlers() {
        final List<Integer> got = new ArrayList<>();
        // A main-looper handler, so messages arrive only after the looper is idled.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.what);
            }
        };
        // Registered under 160000, the handler is expected to get one message whose what is
        // 160016.
        LockScreenCallBackManager.getInstance().addHandler(160000, handler);
        LockScreenManager.getInstance().notifyChanged();
        ChargeLockTestSupport.idle();
        // Comparing the list text checks that exactly one message arrived.
        assertEquals("[160016]", got.toString());

        // Handlers under Integer.MIN_VALUE get every type; an unregistered one gets nothing more.
        LockScreenCallBackManager.getInstance().unregister(160000, handler);
        LockScreenCallBackManager.getInstance().addHandler(Integer.MIN_VALUE, handler);
        LockScreenManager.getInstance().notifyChanged();
        ChargeLockTestSupport.idle();
        assertEquals("[160016, 160016]", got.toString());
        LockScreenCallBackManager.getInstance().unregister(Integer.MIN_VALUE, handler);
        LockScreenManager.getInstance().notifyChanged();
        ChargeLockTestSupport.idle();
        // A size of 2 shows nothing arrived after the second unregister.
        assertEquals(2, got.size());
    }

    @Test
    public void callsBeforeInitAreRefused() throws Exception {
        // Clears the static instance reflectively so the manager looks uninitialised; the field
        // name must match the real one.
        Field instance = LockScreenManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            // fail throws an AssertionError, an Error, so the catch below cannot swallow it.
            LockScreenManager.getInstance().getAppName();
            fail();
        } catch (RuntimeException e) {
            // The message must match exactly.
            assertEquals("please call the init() method first!", e.getMessage());
        }
    }

    @Test
    public void settingsDefaults() {
        SettingsManager settings = SettingsManager.getInstance(app);
        // On a fresh install, only shown-charge-screen, blur wallpaper and the temperature warning
        // default to true; slide screen and clean time are zero.
        assertTrue(settings.isShownChargeScreen());
        assertFalse(settings.isChargeScreen());
        assertTrue(settings.isBlurWallpaper());
        assertFalse(settings.isBoostWhenOff());
        assertTrue(settings.isTempWarn());
        assertEquals(0, settings.getSlideScreen());
        assertEquals(0L, settings.getCleanTime());
    }
}
