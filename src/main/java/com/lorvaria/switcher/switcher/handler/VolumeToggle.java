package com.lorvaria.switcher.switcher.handler;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;

import com.google.android.gms.common.data.DataHolder;
import com.lorvaria.switcher.switcher.fullscreen.SwitchVolumeActivity;

/**
 * Volume, type 11. Not a singleton, like BrightnessToggle. State is 1 while the ringer is in normal
 * mode and 0 when it is silent or vibrating.
 */
final class VolumeToggle extends BaseSwitchItem {
  private Context context;

  public VolumeToggle(Context context) {
    this.context = context;
  }

  /**
   * Opens the volume screen rather than changing anything here.
   */
  @Override public final void toggle() {
    Intent intent = new Intent(context, SwitchVolumeActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override public final int getState() {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? 1 : 0;
  }

  @Override public final int getItemId() {
    return 11;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }
}
