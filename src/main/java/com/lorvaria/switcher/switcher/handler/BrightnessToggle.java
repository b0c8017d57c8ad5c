/*
 * Brightness item with no on or off state: toggle opens the app's brightness screen in a new task,
 * getState always reports 1, and a long press opens the system display settings.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvaria.switcher.switcher.fullscreen.SwitchBrightnessActivity;
import com.google.android.gms.common.data.DataHolder;

final class BrightnessToggle extends BaseSwitchItem {
  private Context context;

  /**
   * Unlike the other items shown, it has a public constructor and no shared instance.
   */
  public BrightnessToggle(Context context) {
    this.context = context;
  }

  @Override public final void toggle() {
    Intent intent = new Intent(context, SwitchBrightnessActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override public final int getState() {
    return 1;
  }

  @Override public final int getItemId() {
    return 10;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }
}
