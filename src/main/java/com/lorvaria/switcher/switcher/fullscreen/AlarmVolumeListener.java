/*
 * Sets the alarm stream volume each time the seek bar moves, scaling the bar's progress to the
 * stream's own range.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.media.AudioManager;

final class AlarmVolumeListener implements MySeekbar.SeekbarListener {
  private SwitchVolumeActivity activity;

  AlarmVolumeListener(SwitchVolumeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onSeekStart() {
  }

  @Override public final void onSeekChanged(MySeekbar seekBar) {
    // The maximum is held as a double so the division keeps its fraction: progress 50 of 100 with
    // an alarm maximum of 7 gives 3.5, which the cast below turns into 3.
    double max = seekBar.getMax();
    double ratio = seekBar.getProgress() / max;
    int maxRingVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    double volumeValue = ratio * maxRingVolume;

    activity.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) volumeValue,
        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
  }
}
