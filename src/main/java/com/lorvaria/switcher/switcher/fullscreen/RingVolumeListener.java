/*
 * Sets the ring stream volume from a seek bar and keeps the ringer mode in step with it: a zero
 * level puts the ringer into vibrate or silent mode, and any other level puts it back into normal.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.media.AudioManager;

final class RingVolumeListener implements MySeekbar.SeekbarListener {
  private SwitchVolumeActivity activity;

  RingVolumeListener(SwitchVolumeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onSeekStart() {
  }

  @Override public final void onSeekChanged(MySeekbar seekBar) {
    double max = seekBar.getMax();
    double ratio = seekBar.getProgress() / max;
    int maxRingVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    double volumeValue = ratio * maxRingVolume;

    activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, (int) volumeValue,
        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);

    // Zero here means the bar is at its start. Vibrate is chosen over silent when the activity's
    // isHuaWei() check returns true.
    if (volumeValue == 0) {
      if (activity.isHuaWei()) {
        activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
      } else {
        activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
      }
    } else if (!activity.isNormalRingerMode()) {
      activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    // After the ringer mode change, the same level is written again after a 100 ms pause, so the
    // ring stream ends at the requested index. An interrupted sleep is ignored.
    try {
      Thread.sleep(100L);
    } catch (Exception ignore) {
    }
    activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, (int) volumeValue,
        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
  }
}
