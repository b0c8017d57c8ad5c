package com.lorvaria.switcher.switcher.handler;

/**
 * Item ids in use: 0 lock screen, 1 airplane, 2 mobile data, 3 Wi-Fi, 4 ringer, 5 hotspot, 6 rotate,
 * 7 Bluetooth, 8 location, 9 flashlight, 10 brightness, 11 volume.
 */
public interface SwitchItem {
  void toggle();

  int getState();

  int getItemId();

  void openSettings();

  void notifyStateChanged();
}
