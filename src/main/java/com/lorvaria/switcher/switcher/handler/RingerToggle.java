/*
 * Keeps the phone's ringer mode as switch 4 and steps it on each tap. The constructor registers
 * RingerModeReceiver for ringer-mode broadcasts, so a change made here or anywhere else
 * republishes the state through notifyStateChanged. getState maps AudioManager modes onto the
 * switch's own numbering, which differs from the platform's: platform normal (2) becomes 0, silent
 * (0) becomes 1, vibrate (1) becomes 2.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.provider.Settings;

import com.google.android.gms.common.data.DataHolder;

/**
 * Ringer, type 4. States: 0 normal, 1 silent, 2 vibrate, -1 any other mode. A tap cycles normal,
 * vibrate, silent.
 */
final class RingerToggle extends BaseSwitchItem {
  private static RingerToggle instance;
  private Context context;
  private AudioManager audioManager;
  private RingerModeReceiver receiver;

  public static synchronized RingerToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new RingerToggle(context);
        }
      }
    }
    return instance;
  }

  private RingerToggle(Context context) {
    // The receiver is registered on this context, which SwitchStateQuery supplies as the
    // application context.
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    IntentFilter filter = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
    receiver = new RingerModeReceiver();
    context.registerReceiver(receiver, filter);
  }

  /**
   * Without do-not-disturb access the system refuses silent mode; the sound settings open then.
   */
  @Override public final void toggle() {
    // The mode is read once before the change; normal goes to vibrate, vibrate to silent, silent
    // back to normal.
    int mode = audioManager.getRingerMode();
    try {
      if (mode == AudioManager.RINGER_MODE_NORMAL) {
        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
      } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
      } else if (mode == AudioManager.RINGER_MODE_SILENT) {
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
      }
      // Runs even when the mode was none of the three and nothing was set.
      notifyStateChanged();
    } catch (SecurityException refused) {
      openSettings();
    }
  }

  @Override public final int getState() {
    switch (audioManager.getRingerMode()) {
      case AudioManager.RINGER_MODE_NORMAL:
        return 0;
      case AudioManager.RINGER_MODE_SILENT:
        return 1;
      case AudioManager.RINGER_MODE_VIBRATE:
        return 2;
      default:
        // Any mode outside the three known ones reads as -1.
        return -1;
    }
  }

  @Override public final int getItemId() {
    return 4;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
    // The stored context need not be an activity, so a new task is required.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }

  /**
   * An inner, non-static class, so it calls notifyStateChanged on the enclosing instance and holds
   * a reference to it.
   */
  final class RingerModeReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {
      notifyStateChanged();
    }
  }
}
