/*
 * Reads whether mobile data is on and flips it, publishing each change through notifyStateChanged
 * from the base class. getInstance builds one instance per process. isMobileDataOn feeds both
 * getState and toggle, reading TelephonyManager from API 26 on and the global setting below it. A
 * connectivity broadcast passed to handleIntent republishes the state, and a refused switch falls
 * back to a system settings screen.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.data.DataHolder;

/**
 * Mobile data, type 2. SwitherGprsReceiver hands it the connectivity broadcasts.
 */
final class GprsToggle extends BaseSwitchItem {
  private static GprsToggle instance;
  private Context context;
  private TelephonyManager telephonyManager;

  public static synchronized GprsToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new GprsToggle(context);
        }
      }
    }
    return instance;
  }

  private GprsToggle(Context context) {
    // The singleton outlives whoever first asks for it, so it keeps the application context rather
    // than the one passed in.
    this.context = context.getApplicationContext();
    // May be null; toggle then does nothing, and on API 26 and up isMobileDataOn reports off.
    telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
  }

  /**
   * A connectivity change republishes the state.
   */
  final void handleIntent(Intent intent) {
    // A null intent or any other action is ignored.
    if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
      notifyStateChanged();
    }
  }

  private boolean isMobileDataOn() {
    if (Build.VERSION.SDK_INT >= 26) {
      return telephonyManager != null && telephonyManager.isDataEnabled();
    }
    ContentResolver resolver = context.getContentResolver();
    // A missing setting reads as 0, so only an exact 1 counts as on.
    return Settings.Global.getInt(resolver, "mobile_data", 0) == 1;
  }

  /**
   * Switches mobile data where the app may; where it may not, the system screen opens instead.
   */
  @Override public final void toggle() {
    if (telephonyManager == null) {
      return;
    }
    try {
      // Negates the current reading, so with data on this asks for false; any throwable, such as a
      // SecurityException without the needed permission, is caught below.
      telephonyManager.setDataEnabled(!isMobileDataOn());
      notifyStateChanged();
    } catch (Throwable refused) {
      openSettings();
    }
  }

  @Override public final int getState() {
    return isMobileDataOn() ? 1 : 0;
  }

  @Override public final int getItemId() {
    return 2;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
    // The stored context is not an activity, so a new task is required to start a screen from it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }
}
