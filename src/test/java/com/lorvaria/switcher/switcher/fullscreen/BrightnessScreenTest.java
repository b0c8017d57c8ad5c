/*
 * Opens SwitchBrightnessActivity with brightness 100 in manual mode and a chosen screen-off
 * timeout, then drives its MySeekbar sliders and reads the results back from Settings.System. The
 * brightness slider runs from 0 to 255 across its width. The timeout slider snaps to whole
 * positions: 0 is 30 s, 1 is 1 min, 2 is 2 min, 3 is 5 min and 5 is never, stored as -1. tap sends
 * a touch down and up at one x and is shared with VolumeScreenTest.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorvaria.switcher.R;
import com.lorvaria.switcher.SwitcherTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Brightness screen, and the timeout snapping it rests on. */
@RunWith(RobolectricTestRunner.class)
public class BrightnessScreenTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 100);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    @After
    public void tearDown() {
        SwitcherTestSupport.reset();
    }

    static void tap(MySeekbar bar, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up 10 ms apart at the same point, y 5, no meta state.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private int setting(String name) throws Exception {
        return Settings.System.getInt(resolver, name);
    }

    private SwitchBrightnessActivity open(int timeout) {
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        return Robolectric.buildActivity(SwitchBrightnessActivity.class).setup().get();
    }

    private String label(SwitchBrightnessActivity activity) {
        return ((TextView) activity.findViewById(R.id.currentTimeout)).getText().toString();
    }

    @Test
    public void sliderWritesBrightnessAndAutoToggleSwitchesMode() throws Exception {
        SwitchBrightnessActivity activity = open(30000);
        MySeekbar bar = activity.findViewById(R.id.brightnessSeekbar);
        // The slider starts at the raw stored brightness, 100.
        assertEquals(100f, bar.getProgress(), 0f);

        // A tap at full width writes the top value 255, and one at x 0 writes 0.
        tap(bar, bar.getWidth());
        assertEquals(255, setting(Settings.System.SCREEN_BRIGHTNESS));
        tap(bar, 0);
        assertEquals(0, setting(Settings.System.SCREEN_BRIGHTNESS));

        activity.findViewById(R.id.autoBrightnessToggle).performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // dragging the slider in automatic mode goes back to manual
        tap(bar, bar.getWidth() / 2f);
        // The half-width value itself is not checked, only the mode.
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @Test
    public void timeoutSnapsToItsOptions() throws Exception {
        // the stored value snaps up to the first option that is not smaller, and is written back
        SwitchBrightnessActivity activity = open(45000);
        // 45000 ms lies between 30 s and 1 min, so it snaps to 60000, and the stored value
        // changes.
        assertEquals(60000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(1f, activity.timeoutSeekbar.getProgress(), 0f);
        assertEquals("1 min", label(activity));

        // a release between two positions goes to the nearer one
        TimeoutSeekListener listener = new TimeoutSeekListener(activity);
        activity.timeoutSeekbar.setProgress(2.6f);
        listener.onSeekChanged(activity.timeoutSeekbar);
        assertEquals(5 * 60000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        // 2.6 is nearer to 3 than to 2, so the slider lands on 3, which is 5 min.
        assertEquals(3f, activity.timeoutSeekbar.getProgress(), 0f);
        assertEquals("5 min", label(activity));
        activity.timeoutSeekbar.setProgress(2.4f);
        listener.onSeekChanged(activity.timeoutSeekbar);
        // 2.4 rounds down to position 2, or 2 min.
        assertEquals(2 * 60000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        activity.timeoutSeekbar.setProgress(0.2f);
        listener.onSeekChanged(activity.timeoutSeekbar);
        assertEquals("30 s", label(activity));
        activity.timeoutSeekbar.setProgress(5f);
        listener.onSeekChanged(activity.timeoutSeekbar);
        // Position 5 stores -1 for never.
        assertEquals(-1, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals("Never", label(activity));

        // over ten minutes shows "never" at the last position and keeps the stored value
        SwitchBrightnessActivity longTimeout = open(30 * 60000);
        assertEquals(5f, longTimeout.timeoutSeekbar.getProgress(), 0f);
        assertEquals("Never", label(longTimeout));
        // Unlike 45000 above, a value past the last option is not written back.
        assertEquals(30 * 60000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
    }
}
