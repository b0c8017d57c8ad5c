/*
 * Sets the music stream volume from a seek bar, mapping the progress onto the stream's index range
 * on every change.
 */
package com.lorvaria.switcher.switcher.fullscreen;

import android.media.AudioManager;

final class MusicVolumeListener implements MySeekbar.SeekbarListener {
  private SwitchVolumeActivity activity;

  MusicVolumeListener(SwitchVolumeActivity activity) {
    this.activity = activity;
  }

  @Override public final void onSeekStart() {
  }

  @Override public final void onSeekChanged(MySeekbar seekBar) {
    double max = seekBar.getMax();
    double ratio = seekBar.getProgress() / max;
    int maxRingVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    double volumeValue = ratio * maxRingVolume;

    // The cast truncates, so only a full bar reaches the top index: progress 99 of 100 with a
    // maximum of 15 gives 14.85, which is set as 14.
    activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volumeValue,
        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
  }
}
