/*
 * Lets the user set screen brightness, toggle automatic brightness and pick a screen-off timeout,
 * writing each directly to Settings.System. The brightness slider runs 0 to 255 and its listener
 * switches auto mode off before writing a value; the timeout slider runs 0 to 5, one step per
 * entry of timeoutOptions. Brightness and mode writes are followed by notifyChange on the matching
 * URI, and a ContentObserver registered on both URIs moves the brightness slider to the stored
 * value whenever manual mode is active. The helper listener classes reach the package-private
 * fields directly.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaria.switcher.R;

/**
 * Activity for switching brightness.
 */

public class SwitchBrightnessActivity extends Activity implements View.OnClickListener {

    TextView autoBrightnessToggle;
    MySeekbar timeoutSeekbar;
    LinearLayout root;
    private static int oneMinuteMillis = 60 * 1000;
    /**
     * Timeout choices indexed by the timeout slider position: 30 seconds, then 1, 2, 5 and 10
     * minutes in milliseconds, and -1, which showTimeoutLabel shows as never.
     */
    static final int[] timeoutOptions = new int[]{30 * 1000, oneMinuteMillis, 2 * oneMinuteMillis
            , 5 * oneMinuteMillis, 10 * oneMinuteMillis, -1};

    Context context;
    private MySeekbar brightnessSeekbar;
    private TextView timeoutLabel;
    private Uri brightnessModeUri;
    private BrightnessObserver brightnessObserver;
    private Uri brightnessUri;

    public SwitchBrightnessActivity() {
        // Settings.System.getUriFor needs no Context, so the brightness URI can be built before
        // onCreate; the mode URI is built in onCreate instead.
        brightnessUri = Settings.System.getUriFor("screen_brightness");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_brightness);
        context = this;
        brightnessModeUri = Settings.System.getUriFor("screen_brightness_mode");
        // A Handler made here delivers observer callbacks on the thread running onCreate, the
        // thread where the seekbar may be touched.
        brightnessObserver = new BrightnessObserver(new Handler());
        getContentResolver().registerContentObserver(brightnessUri, false, brightnessObserver);
        getContentResolver().registerContentObserver(brightnessModeUri, false, brightnessObserver);
        timeoutLabel = (TextView) findViewById(R.id.currentTimeout);
        autoBrightnessToggle = (TextView) findViewById(R.id.autoBrightnessToggle);
        brightnessSeekbar = (MySeekbar) findViewById(R.id.brightnessSeekbar);
        timeoutSeekbar = (MySeekbar) findViewById(R.id.timeoutSeekbar);
        root = (LinearLayout) findViewById(R.id.root);
        timeoutSeekbar.setMax(5);
        brightnessSeekbar.setOnSeekListener(new BrightnessSeekListener(this));
        timeoutSeekbar.setOnSeekListener(new TimeoutSeekListener(this));
        root.setOnClickListener(new BrightnessDismissListener(this));
        autoBrightnessToggle.setOnClickListener(this);
        updateAutoBrightnessIcon();
        // setMax must come before setProgress, or a stored brightness above the default max of 100
        // would be clamped to 100.
        brightnessSeekbar.setMax(255);
        brightnessSeekbar.setProgress(getScreenBrightness(this));
        restoreTimeoutSelection();
    }

    private void restoreTimeoutSelection() {

        // Reads 0 when the setting is missing, which then snaps to the 30-second option below.
        int currentTimeout = getScreenOffTimeout();
        for (int i = 0; i < 6; i++) {
            int timeoutOption = timeoutOptions[i];
            // Anything above 10 minutes shows never at position 5 without rewriting the setting;
            // this test can only succeed on the first pass.
            if (currentTimeout > timeoutOptions[4]) {
                showTimeoutLabel(-1);
                timeoutSeekbar.setProgress(5);
                break;
            } else if (currentTimeout <= timeoutOption) {
                setScreenOffTimeout(timeoutOptions[i]);
                timeoutSeekbar.setProgress(i);
                showTimeoutLabel(timeoutOptions[i]);
                break;
            }
        }

    }

    /**
     * Values under a minute show in seconds and the rest in whole minutes with truncation: 30000
     * gives 30 with the seconds unit, 300000 gives 5 with the minutes unit.
     */
    final void showTimeoutLabel(int time) {
        if (time == -1) {
            timeoutLabel.setText(R.string.timeout_never);
        } else {
            String text = getString(R.string.timeout_unit_minutes);
            if (time < 60 * 1000) {
                text = getString(R.string.timeout_unit_seconds);
                time /= 1000;
            } else {
                time /= (60 * 1000);
            }
            timeoutLabel.setText(time + text);
        }
    }

    private void updateAutoBrightnessIcon() {
        if (isAutoBrightness()) {
            autoBrightnessToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.brightness_auto_on, 0);
        } else {
            autoBrightnessToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.brightness_auto_off, 0);
        }

    }

    @Override
    public void onClick(View v) {
        // After the mode flips, notifyChange on the mode URI lets BrightnessObserver react, and
        // the icon is refreshed from the newly read mode.
        if (v == autoBrightnessToggle) {
            if (isAutoBrightness()) {
                disableAutoBrightness(this);
            } else {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                getContentResolver().notifyChange(brightnessModeUri, null);
            }
            updateAutoBrightnessIcon();
        }

    }

    private int getScreenOffTimeout() {

        int ret = 0;
        try {
            ret = Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public final void setScreenOffTimeout(int timeout) {
        try {
            Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A missing setting counts as manual.
     */
    final boolean isAutoBrightness() {
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                return true;
            }
            return false;
        } catch (Settings.SettingNotFoundException snfe) {
            return false;
        }
    }

    void disableAutoBrightness(Context ctx) {

        Settings.System.putInt(ctx.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // Notifying the mode URI wakes BrightnessObserver, which then sees manual mode and syncs
        // the slider to the stored brightness.
        ctx.getContentResolver().notifyChange(brightnessModeUri, null);

    }

    public final void setScreenBrightness(int brightness) {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        // The resulting observer callback sets the slider to the same stored value; setProgress
        // does not call the seek listener, so this does not loop back into another write.
        getContentResolver().notifyChange(brightnessUri, null);
    }

    public static int getScreenBrightness(Context ctx) {
        ContentResolver cr = ctx.getContentResolver();
        // Any failure in the read leaves the result at 0.
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return brightness;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (brightnessObserver != null) {
            // One unregister call detaches the observer from both URIs it was registered for.
            context.getContentResolver().unregisterContentObserver(brightnessObserver);
            brightnessObserver = null;
        }
    }

    final class BrightnessObserver extends ContentObserver {
        private SwitchBrightnessActivity activity;

        public BrightnessObserver(Handler handler) {
            super(handler);
            activity = SwitchBrightnessActivity.this;
        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // In automatic mode the slider is left alone, so brightness changes the system makes
            // itself do not move it.
            if (!activity.isAutoBrightness()) {
                int brightness = getScreenBrightness(activity.context);
                activity.brightnessSeekbar.setProgress(brightness);
            }
        }
    }
}
