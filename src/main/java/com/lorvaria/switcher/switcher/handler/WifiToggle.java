/*
 * Reports and flips Wi-Fi as switch 3. The constructor registers WifiStateReceiver for Wi-Fi state
 * broadcasts, so each transition republishes the state. toggle also notifies right after asking
 * for the change, when getState may still read -1 because Wi-Fi is enabling or disabling.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.google.android.gms.common.data.DataHolder;

/**
 * Wi-Fi, type 3. States: 1 enabled, 0 disabled or unknown, -1 enabling or disabling.
 */
final class WifiToggle extends BaseSwitchItem {
  private static WifiToggle instance;
  private Context context;
  private WifiManager wifiManager;
  private WifiStateReceiver receiver;

  public static synchronized WifiToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new WifiToggle(context);
        }
      }
    }
    return instance;
  }

  private WifiToggle(Context context) {
    this.context = context;
    wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
    receiver = new WifiStateReceiver();
    context.registerReceiver(receiver, filter);
  }

  /**
   * A refused change opens the system Wi-Fi screen instead.
   */
  @Override public final void toggle() {
    // Both toggle and getState guard a null manager: toggle does nothing, getState gives 0.
    if (wifiManager == null) {
      return;
    }
    try {
      // isWifiEnabled is true only in the enabled state, so a tap while Wi-Fi is enabling asks to
      // enable it again.
      wifiManager.setWifiEnabled(!wifiManager.isWifiEnabled());
      notifyStateChanged();
    } catch (SecurityException refused) {
      openSettings();
    }
  }

  @Override public final int getState() {
    if (wifiManager == null) {
      return 0;
    }
    switch (wifiManager.getWifiState()) {
      case WifiManager.WIFI_STATE_ENABLED:
        return 1;
      case WifiManager.WIFI_STATE_DISABLED:
      case WifiManager.WIFI_STATE_UNKNOWN:
        return 0;
      // Covers the platform's disabling (0) and enabling (2) states.
      default:
        return -1;
    }
  }

  @Override public final int getItemId() {
    return 3;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
    // Required because the stored context is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }

  /**
   * No action check is needed, since the registered filter admits only the Wi-Fi state action.
   */
  final class WifiStateReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {
      notifyStateChanged();
    }
  }
}
