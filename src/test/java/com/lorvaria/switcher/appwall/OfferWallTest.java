/*
 * Checks the offer wall in two ways. The proxy activity finishes at once and logs that the wall
 * started. While MainService runs, each user-present broadcast advances a stored unlock count
 * modulo 10; the tenth unlock resets it to 0 and starts the proxy activity. After the service is
 * destroyed, unlocks are no longer counted.
 */
package com.lorvaria.switcher.appwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lorvaria.switcher.SwitcherTestSupport;
import com.lorvaria.switcher.main.MainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** Offer wall: the proxy starts the wall and finishes; every 10th unlock opens it. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    @After
    public void tearDown() {
        // Drops the app's singletons so the next test builds fresh ones.
        SwitcherTestSupport.reset();
    }

    @Test
    public void proxyStartsWallAndFinishes() {
        // setup() runs the whole creation, so the proxy must already be finishing when it returns.
        OfferWallProxyActivity activity = Robolectric.buildActivity(OfferWallProxyActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        boolean wallStarted = false;
        // Passes if any INFO line of the MvWallHandler tag contains "started".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MvWallHandler")) {
            wallStarted |= item.type == Log.INFO && item.msg.contains("started");
        }
        assertTrue(wallStarted);
    }

    @Test
    public void everyTenthUnlockWhileServiceRunsOpensWall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Moves the first install time 345,600,000 ms back, four days, before the service is
        // created.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - 4L * 24 * 3600 * 1000;
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create();
        // Drops activities started while the service was created, so the later peeks see only what
        // unlocks start.
        shadowOf(app).clearNextStartedActivities();
        SharedPreferences prefs = app.getSharedPreferences("com.fafa.appwall.SP_FILE_NAME", 0);
        for (int unlock = 1; unlock <= 10; unlock++) {
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            SwitcherTestSupport.idle();
            // For example, unlocks 1 to 9 expect counts 1 to 9, and the tenth expects 0 after the
            // reset.
            int expected = unlock % 10;
            long deadline = System.currentTimeMillis() + 5000;
            // The count is written off the main thread, so the test polls for up to 5 s before
            // asserting.
            while (prefs.getInt("sp_key_unlock_time", -1) != expected && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
            }
            assertEquals(expected, prefs.getInt("sp_key_unlock_time", -1));
            if (unlock < 10) {
                // No activity may start before the tenth unlock.
                assertEquals(null, shadowOf(app).peekNextStartedActivity());
            }
        }
        // the wall is opened from the check's background thread, after the count is reset
        Intent wall = null;
        // Polls up to 5 s, since the start happens on another thread.
        for (long end = System.currentTimeMillis() + 5000; wall == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            wall = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(OfferWallProxyActivity.class.getName(), wall.getComponent().getClassName());

        // no counting once the service is gone
        service.destroy();
        // The count stays 0 after the service is destroyed; the 100 ms sleep gives any late
        // background write time to happen.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Thread.sleep(100);
        assertEquals(0, prefs.getInt("sp_key_unlock_time", -1));
    }
}
