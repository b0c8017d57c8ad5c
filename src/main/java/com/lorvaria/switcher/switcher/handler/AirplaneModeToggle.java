/*
 * Reports and changes airplane mode. The single instance registers a receiver for airplane-mode
 * broadcasts when it is created, reads the state from the "airplane_mode_on" system setting, and
 * announces it through notifyStateChanged. From API 17 on, toggling only opens the system
 * airplane-mode screen; on earlier versions it writes the flipped setting itself.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.lorvaria.switcher.util.DeviceInfo;
import com.google.android.gms.common.data.DataHolder;

final class AirplaneModeToggle extends BaseSwitchItem {
  private static AirplaneModeToggle instance;
  private Context context;
  private BroadcastReceiver receiver;

  /**
   * Only the first caller's context is kept; later calls return the same instance whatever context
   * they pass.
   */
  public static synchronized AirplaneModeToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new AirplaneModeToggle(context);
        }
      }
    }
    return instance;
  }

  private AirplaneModeToggle(Context context) {
    this.context = context;
    IntentFilter filter = new IntentFilter("android.intent.action.AIRPLANE_MODE");
    receiver = new AirplaneModeReceiver(this);
    context.registerReceiver(receiver, filter);
  }

  private boolean isAirplaneModeOn() {
    ContentResolver resolver = context.getContentResolver();
    // A missing setting reads as 0 and so counts as off.
    return Settings.System.getInt(resolver, "airplane_mode_on", 0) == 1;
  }

  @Override public final void toggle() {
    if (context != null) {
      boolean airplaneModeOn = isAirplaneModeOn();
      // On API 17 and later the code only opens the settings screen, and a failure to start it is
      // swallowed; the state update then arrives through the receiver.
      if (DeviceInfo.isApi17OrLater) {
        Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          context.startActivity(intent);
        } catch (Exception ignore) {
        }
      } else {
        // Before API 17 the value is flipped directly (1 becomes 0, 0 becomes 1), and listeners
        // are told at once.
        Settings.System.putInt(context.getContentResolver(), "airplane_mode_on",
            airplaneModeOn ? 0 : 1);
        notifyStateChanged();
      }
    }
  }

  @Override public final int getState() {
    boolean airplaneModeOn = this.isAirplaneModeOn();
    if (airplaneModeOn) {
      return 1;
    }
    return 0;
  }

  @Override public final int getItemId() {
    return 1;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }
}
