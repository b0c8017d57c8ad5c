/*
 * Passes every broadcast it receives to its airplane-mode owner as a state-change notice, without
 * checking the intent's action or extras.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AirplaneModeReceiver extends BroadcastReceiver {
  private AirplaneModeToggle owner;

  AirplaneModeReceiver(AirplaneModeToggle toggle) {
    owner = toggle;
  }

  @Override public final void onReceive(Context context, Intent intent) {

    owner.notifyStateChanged();
  }
}
