/*
 * On each message, reports the location state and then acts on the owner's mode: 0 opens location
 * settings and moves to 1, 1 opens them again, and 2 only posts an empty task to the main looper.
 * Any exception sets mode 2.
 */
package com.lorvaria.switcher.switcher.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LocationEventHandler extends Handler {
  private LocationToggle owner;

  LocationEventHandler(LocationToggle toggle) {
    owner = toggle;
  }

  @Override public final void handleMessage(Message msg) {
    owner.notifyStateChanged();
    try {
      if (owner.mode == 0) {
        owner.openLocationSettings();
        owner.mode = 1;
      } else if (owner.mode == 1) {
        owner.openLocationSettings();
      } else if (owner.mode == 2) {
        new Handler(Looper.getMainLooper()).post(new EmptyRunnable());
      }
    } catch (Exception e) {
      e.printStackTrace();
      new Handler(Looper.getMainLooper()).post(new EmptyRunnable());
      owner.mode = 2;
    }
  }
}
