/*
 * Sets the notification stream volume from a seek bar and, for any non-zero level, first puts the
 * ringer back into normal mode.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.media.AudioManager;

final class NotificationVolumeListener implements MySeekbar.SeekbarListener {
  private SwitchVolumeActivity activity;

  NotificationVolumeListener(SwitchVolumeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onSeekStart() {
  }

  @Override public final void onSeekChanged(MySeekbar seekBar) {
    double max = seekBar.getMax();
    double ratio = seekBar.getProgress() / max;
    int maxRingVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
    double volumeValue = ratio * maxRingVolume;

    // The test uses the unrounded product, so a small fraction that truncates to 0 still switches
    // the ringer to normal. A zero position leaves the ringer mode as it is.
    if (volumeValue != 0) {
      if (!activity.isNormalRingerMode()) {
        activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
      }
    }

    activity.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, (int) volumeValue,
        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
  }
}
