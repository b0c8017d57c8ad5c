package com.lorvaria.switcher.switcher.handler;

import android.content.Context;

/**
 * Gives the switch of a type; its getState is the live state. Types: 1 airplane, 2 mobile data,
 * 3 Wi-Fi, 4 ringer, 5 hotspot, 6 auto-rotate, 7 Bluetooth, 8 GPS, 9 flashlight, 10 brightness,
 * 11 volume, 12 and 14 lock screen. Any other type gives null.
 */
public final class SwitchStateQuery {

  private SwitchStateQuery() {
  }

  /**
   * The switches keep the application context, so their receivers outlive the caller.
   */
  public static SwitchItem getSwitchItem(Context context, int type) {
    Context appContext = context.getApplicationContext();
    switch (type) {
      case 1:
        return AirplaneModeToggle.getInstance(appContext);
      case 2:
        return GprsToggle.getInstance(appContext);
      case 3:
        return WifiToggle.getInstance(appContext);
      case 4:
        return RingerToggle.getInstance(appContext);
      case 5:
        return HotspotToggle.getInstance(appContext);
      case 6:
        return AutoRotateToggle.getInstance(appContext);
      case 7:
        return BluetoothToggle.getInstance(appContext);
      case 8:
        return LocationToggle.getInstance(appContext);
      case 9:
        return FlashlightToggle.getInstance(appContext);
      case 10:
        return new BrightnessToggle(appContext);
      case 11:
        return new VolumeToggle(appContext);
      case 12:
      case 14:
        return LockScreenToggle.getInstance(appContext);
      default:
        return null;
    }
  }
}
