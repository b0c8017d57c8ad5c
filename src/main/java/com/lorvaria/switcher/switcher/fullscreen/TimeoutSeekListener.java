/*
 * Snaps the timeout slider to the nearest of its six steps on release and applies the matching
 * timeoutOptions entry as both the screen-off timeout and the label.
 */
package com.lorvaria.switcher.switcher.fullscreen;

final class TimeoutSeekListener implements MySeekbar.SeekbarListener {
    private SwitchBrightnessActivity activity;

    TimeoutSeekListener(SwitchBrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void onSeekChanged(MySeekbar seekbar) {
        int pos = (int) seekbar.getProgress();
        float progress = seekbar.getProgress();
        // A fractional part of one half or more rounds up, so 2.6 uses index 3, 5 minutes, and
        // moves the thumb to 3, while 2.3 keeps index 2. Progress is at most 5, so pos + 1 stays
        // within the array; exactly 5 takes the lower branch and writes -1.
        if (Math.round(progress) > progress && pos < SwitchBrightnessActivity.timeoutOptions.length) {
            activity.setScreenOffTimeout(SwitchBrightnessActivity.timeoutOptions[pos +1]);
            activity.showTimeoutLabel(SwitchBrightnessActivity.timeoutOptions[pos + 1]);
            activity.timeoutSeekbar.setProgress(Math.round(progress));
        }else if(Math.round(progress) <= progress){
                activity.setScreenOffTimeout(SwitchBrightnessActivity.timeoutOptions[pos]);
                activity.showTimeoutLabel(SwitchBrightnessActivity.timeoutOptions[pos]);
                activity.timeoutSeekbar.setProgress(Math.round(progress));
        }
    }
}
