/*
 * Drives LockScreenActivity through Robolectric and checks what it does outside itself: the
 * lifecycle listener set on LockScreenManager, the two-page ViewPager adapter, battery broadcasts,
 * the settings button, and messages dispatched through LockScreenCallBackManager. setUp installs
 * the listener before any activity is built, so the show reported during setup() is recorded.
 * Broadcasts and messages are handled on the main looper, so each step idles it before asserting.
 */
package com.lorvaria.chargelock.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lorvaria.chargelock.ChargeLockTestSupport;
import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.lockscreen.function.FunctionMessageFragment;
import com.lorvaria.chargelock.lockstate.LockStateListener;
import com.lorvaria.chargelock.services.FloatViewService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The lock screen with its two pages, its messages and its lifecycle calls. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private Application app;
    /**
     * Records "show" and "hide" in call order; JUnit makes a new instance per test, so each test
     * starts with an empty list.
     */
    private final List<String> lifecycle = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = ChargeLockTestSupport.init();
        LockScreenManager.getInstance().setLifecycleListener(new LockStateListener() {
            @Override
            public void onLockShow() {
                lifecycle.add("show");
            }

            @Override
            public void onLockHide() {
                lifecycle.add("hide");
            }
        });
    }

    @Test
    public void pagesChargeStateSettingsAndExit() {
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity activity = controller.get();
        // setup() runs create through resume, which must report exactly one show and no hide yet.
        assertEquals(1, lifecycle.size());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.lockersdk_view_pager);
        LockScreenAdapter adapter = (LockScreenAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(ILockScreenConsts.Fragment.CHARGE_LOCK_SCREEN) instanceof ChargeLockScreenFragment);
        assertTrue(adapter.getItem(ILockScreenConsts.Fragment.FUNCTION_MESSAGE_PAGE) instanceof FunctionMessageFragment);

        // A battery broadcast changes the charge page.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 42).putExtra("scale", 100).putExtra("status", 2));
        // The receiver runs on the main looper, so it must idle before the views are read.
        ChargeLockTestSupport.idle();
        // Level 42 of scale 100 shows as "42%"; status 2 is BatteryManager's charging value, for
        // which the page shows the fast-charge text.
        assertEquals("42%", ((TextView) activity.findViewById(R.id.lockersdk_charge_level)).getText().toString());
        assertEquals(app.getString(R.string.lockersdk_charge_state_fast),
                ((TextView) activity.findViewById(R.id.lockersdk_charge_state)).getText().toString());

        activity.findViewById(R.id.lockersdk_settings_button).performClick();
        assertEquals(LockScreenSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pausing must report hide as the second event, after the show from setup.
        controller.pause();
        assertEquals("hide", lifecycle.get(1));
        // After notifyChanged the activity must finish itself; idling delivers the posted change
        // first.
        LockScreenManager.getInstance().notifyChanged();
        ChargeLockTestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanDoneStartsTheFloatViewWithTheMemoryFreed() {
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // The freed memory travels as obj (300) to handlers registered under 130000; the activity
        // must pass it on to FloatViewService as the int extra intent_cleanMem.
        Message message = Message.obtain();
        message.what = 130017;
        message.obj = 300;
        LockScreenCallBackManager.getInstance().dispatch(130000, message);
        ChargeLockTestSupport.idle();
        Intent started = ChargeLockTestSupport.startedService(activity, FloatViewService.class);
        assertEquals(300, started.getIntExtra("intent_cleanMem", 0));
    }
}
