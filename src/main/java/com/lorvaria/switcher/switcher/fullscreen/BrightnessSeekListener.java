/*
 * Connects the brightness slider to the system setting: any touch on the slider first switches
 * automatic brightness off and shows the auto-off icon, and on release the slider value is written
 * as the screen brightness.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import com.lorvaria.switcher.R;

final class BrightnessSeekListener implements MySeekbar.SeekbarListener {
    private SwitchBrightnessActivity activity;

    BrightnessSeekListener(SwitchBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekStart() {
        if (activity.isAutoBrightness()) {
            activity.disableAutoBrightness(activity.context);
            activity.autoBrightnessToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.brightness_auto_off, 0);
        }
    }

    @Override
    public void onSeekChanged(MySeekbar seekbar) {
        if (activity.isAutoBrightness()) {
            activity.disableAutoBrightness(activity.context);
            activity.autoBrightnessToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.brightness_auto_off, 0);
        }
        // Truncates the float progress, which the activity bounds to 0..255 through setMax.
        int brightness = (int) seekbar.getProgress();
        activity.setScreenBrightness(brightness);
    }
}
