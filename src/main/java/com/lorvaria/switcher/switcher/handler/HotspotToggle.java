package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.google.android.gms.common.data.DataHolder;

import java.lang.reflect.Method;

/**
 * Portable hotspot, type 5. States: 1 on, 0 off, 2 turning on or off, -1 failed. Apps can't switch
 * the hotspot themselves, so a tap opens the system tethering screen; the new state arrives
 * through the receiver.
 */
final class HotspotToggle extends BaseSwitchItem {
  private static HotspotToggle instance;
  private Context context;
  private WifiManager wifiManager;
  private HotspotStateReceiver receiver;

  public static synchronized HotspotToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new HotspotToggle(context);
        }
      }
    }
    return instance;
  }

  private HotspotToggle(Context context) {
    this.context = context;
    wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED");
    receiver = new HotspotStateReceiver();
    context.registerReceiver(receiver, filter);
  }

  @Override public final void toggle() {
    openSettings();
  }

  /**
   * getWifiApState is not public API; where it can't be read the hotspot counts as off.
   */
  @Override public final int getState() {
    int apState;
    try {
      Method method = wifiManager.getClass().getMethod("getWifiApState");
      apState = (Integer) method.invoke(wifiManager);
    } catch (Exception e) {
      return 0;
    }
    switch (apState) {
      case 13: // WIFI_AP_STATE_ENABLED
        return 1;
      case 11: // WIFI_AP_STATE_DISABLED
        return 0;
      case 10: // WIFI_AP_STATE_DISABLING
      case 12: // WIFI_AP_STATE_ENABLING
        return 2;
      default:
        return -1;
    }
  }

  @Override public final int getItemId() {
    return 5;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent("android.intent.action.MAIN");
    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }

  final class HotspotStateReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {
      notifyStateChanged();
    }
  }
}
