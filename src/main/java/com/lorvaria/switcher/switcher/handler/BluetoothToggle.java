/*
 * Reports and switches Bluetooth through the default adapter. The single instance registers one
 * receiver for both Bluetooth state changes and airplane-mode changes, and each broadcast triggers
 * notifyStateChanged, which reads getState and passes it on. toggle enables or disables the
 * adapter directly. When disabling is refused, it opens the system Bluetooth settings screen
 * instead.
 */
package com.lorvaria.switcher.switcher.handler;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.data.DataHolder;

final class BluetoothToggle extends BaseSwitchItem {
  private static BluetoothToggle instance;
  private Context context;
  private BluetoothStateReceiver receiver;
  private BluetoothAdapter adapter;

  public static synchronized BluetoothToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new BluetoothToggle(context);
        }
      }
    }
    return instance;
  }

  private BluetoothToggle(Context context) {
    this.context = context;
    // getDefaultAdapter returns null on devices without Bluetooth; toggle then does nothing and
    // getState reports 2.
    adapter = BluetoothAdapter.getDefaultAdapter();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
    // Airplane-mode broadcasts are included because getState depends on airplane mode before API
    // 11.
    filter.addAction("android.intent.action.AIRPLANE_MODE");
    receiver = new BluetoothStateReceiver();
    context.registerReceiver(receiver, filter);
  }

  @Override public final void toggle() {
    // Only STATE_ON and STATE_TURNING_ON count as on and lead to disable; any other state calls
    // enable. A null adapter does nothing.
    if (adapter != null) {
      int enabledState = -1;
      if (this.adapter != null) {
        int state = adapter.getState();
        boolean enabled = state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON;
        enabledState = enabled ? 1 : 0;
      }
      if (enabledState == 1) {
        try {
          // If disabling throws a SecurityException, the Bluetooth settings activity is opened by
          // its explicit class name in a new task.
          adapter.disable();
        } catch (SecurityException ignore) {
          Intent intent = new Intent("android.intent.action.MAIN");
          intent.setClassName("com.android.settings",
              "com.android.settings.bluetooth.BluetoothSettings");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          DataHolder.Utils.startActivity(context, intent);
        }
      } else if (enabledState == 0) {
        adapter.enable();
      }
    }
  }

  @Override public final void notifyStateChanged() {
    super.notifyStateChanged();
  }

  /**
   * Maps the adapter state to three values: STATE_OFF gives 0, STATE_ON gives 1, and everything
   * else gives 2. That includes turning on or off, a null adapter (-1) and the pre-API 11
   * airplane-mode case (-2); for example, STATE_TURNING_ON returns 2.
   */
  @Override public final int getState() {
    int state = -1;
    ContentResolver contentResolver = context.getContentResolver();
    boolean isOn =
        Settings.System.getInt(contentResolver, "airplane_mode_on", 0) == 1 && Build.VERSION.SDK_INT
            < 11;
    if (isOn) {
      // Bluetooth is unavailable in airplane mode before API 11
      state = -2;
    } else if (adapter != null) {
      state = adapter.getState();
    }
    switch (state) {
      case BluetoothAdapter.STATE_OFF:
        return 0;
      case BluetoothAdapter.STATE_ON:
        return 1;
      default:
        return 2;
    }
  }

  @Override public final int getItemId() {
    return 7;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }

  final class BluetoothStateReceiver extends BroadcastReceiver {
    private BluetoothToggle owner;

    BluetoothStateReceiver() {
      owner = BluetoothToggle.this;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      // Every received broadcast, whether Bluetooth or airplane mode, leads to the same state
      // report.
      this.owner.notifyStateChanged();
    }
  }
}
