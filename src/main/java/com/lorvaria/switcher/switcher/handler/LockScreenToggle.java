/*
 * Lock-screen item: toggle opens the app's lock-screen activity in a new task, the state stays at
 * the inherited 0, and openSettings does nothing. The shared instance keeps only the first
 * caller's context.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvaria.switcher.lockscreen.SwitherLockScreenActivity;

class LockScreenToggle extends BaseSwitchItem {
  private static LockScreenToggle instance;
  private Context context;

  public static synchronized LockScreenToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (LockScreenToggle.class) {
        if (instance == null) {
          instance = new LockScreenToggle(context);
        }
      }
    }
    return instance;
  }

  private LockScreenToggle(Context context) {
    this.context = context;
  }

  @Override public final void toggle() {
    // Nothing happens if the shared instance was built with a null context.
    if (context != null) {
      Intent intent = new Intent(context, SwitherLockScreenActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  @Override public final int getItemId() {
    return 0;
  }

  @Override public final void openSettings() {
  }
}
