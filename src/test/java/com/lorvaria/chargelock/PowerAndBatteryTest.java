/*
 * Feeds battery and power broadcasts into the SDK through a running monitor service and checks
 * what LockerScreenController records and which activity opens. setUp takes the service intent
 * init2 queued and builds the service from it, so its receivers exist before any test sends a
 * broadcast. chargeStateThresholds calls receiveBatteryChanged directly, bypassing the service and
 * the looper.
 */
package com.lorvaria.chargelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorvaria.chargelock.appmonitor.LockScreenMonitorService;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.lockscreen.LockScreenActivity;
import com.lorvaria.chargelock.lockscreen.LockerScreenController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Power and battery broadcasts reach LockerScreenController through the monitor service. */
@RunWith(RobolectricTestRunner.class)
public class PowerAndBatteryTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ChargeLockTestSupport.init();
        // init2 asked for the monitor service; Robolectric leaves creating it to the test.
        Intent started = ChargeLockTestSupport.startedService(app, LockScreenMonitorService.class);
        // create then startCommand with flags 0 and start id 1, so both onCreate and
        // onStartCommand run.
        Robolectric.buildService(LockScreenMonitorService.class, started).create().startCommand(0, 1);
    }

    /**
     * Scale is fixed at 100, so level is the percentage; status 2 is charging, 3 discharging and 5
     * full.
     */
    static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("status", status);
    }

    @Test
    public void batteryChangedAndPowerConnectedReachTheController() {
        // Broadcast receivers run on the main looper, so the idle that follows is needed before
        // reading the controller.
        app.sendBroadcast(battery(85, 2));
        ChargeLockTestSupport.idle();
        LockerScreenController controller = LockerScreenController.getInstance(app);
        assertTrue(controller.isCharging());
        // 85 of 100 gives 0.85; at 80 or more the state is CONTINUE.
        assertEquals(0.85f, controller.getLevelPercent(), 0.001f);
        assertEquals(LockerScreenController.STATE_CONTINUE, controller.getState());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ChargeLockTestSupport.idle();
        // Taking the next started activity consumes it from the shadow's queue.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is keyed by the action string itself.
        assertTrue(opened.getBooleanExtra(Intent.ACTION_POWER_CONNECTED, false));
    }

    @Test
    public void powerConnectedOpensNothingWhenTheChargeScreenIsOff() {
        // Turned off before the broadcast, so the power event must start nothing.
        LockScreenManager.getInstance().setChargeShown(false);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ChargeLockTestSupport.idle();
        // Null means no activity was started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chargeStateThresholds() {
        LockerScreenController controller = LockerScreenController.getInstance(app);
        // The boundary is 80: 79 is FAST, 80 and 99 are CONTINUE, and 100 with status full is
        // FINISH.
        controller.receiveBatteryChanged(battery(79, 2));
        assertEquals(LockerScreenController.STATE_FAST, controller.getState());
        controller.receiveBatteryChanged(battery(80, 2));
        assertEquals(LockerScreenController.STATE_CONTINUE, controller.getState());
        controller.receiveBatteryChanged(battery(99, 2));
        assertEquals(LockerScreenController.STATE_CONTINUE, controller.getState());
        controller.receiveBatteryChanged(battery(100, 5));
        assertEquals(LockerScreenController.STATE_FINISH, controller.getState());
        // status 5 (full) still counts as charging; 3 (discharging) does not.
        assertTrue(controller.isCharging());
        // Status 3, discharging, turns charging off even at 100.
        controller.receiveBatteryChanged(battery(100, 3));
        assertFalse(controller.isCharging());
    }
}
