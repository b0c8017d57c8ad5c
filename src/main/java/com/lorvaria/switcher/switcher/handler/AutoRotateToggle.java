/*
 * Reads and flips the auto-rotate system setting. The single instance registers a content observer
 * on "accelerometer_rotation" when it is created. Every change to that setting is reported through
 * notifyStateChanged, including the writes made by toggle.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.common.data.DataHolder;

final class AutoRotateToggle extends BaseSwitchItem {
  private static AutoRotateToggle instance;
  private Context context;
  private Handler handler;
  private RotationObserver observer;

  public static synchronized AutoRotateToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (ToggleLock.class) {
        if (instance == null) {
          instance = new AutoRotateToggle(context);
        }
      }
    }
    return instance;
  }

  private AutoRotateToggle(Context context) {
    this.context = context;
    // The handler is bound to the looper of the thread that first calls getInstance, so the
    // observer's callbacks run on that thread.
    handler = new Handler();
    observer = new RotationObserver(handler);
    Uri rotationUri = Settings.System.getUriFor("accelerometer_rotation");
    context.getContentResolver().registerContentObserver(rotationUri, true, observer);
  }

  private boolean isAutoRotateOn() {
    String str = Settings.System.getString(context.getContentResolver(), "accelerometer_rotation");
    // Only the exact string "1" counts as on; a missing value or any other value reads as off.
    return str != null && str.equals("1");
  }

  /**
   * toggle sends no notice itself; the observer's onChange reports the state once the new value is
   * written.
   */
  @Override public final void toggle() {
    if (isAutoRotateOn()) {
      Settings.System.putString(context.getContentResolver(), "accelerometer_rotation", "0");
    } else {
      Settings.System.putString(context.getContentResolver(), "accelerometer_rotation", "1");
    }
  }

  @Override public final int getState() {
    if (isAutoRotateOn()) {
      return 1;
    }
    return 0;
  }

  @Override public final int getItemId() {
    return 6;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }

  final class RotationObserver extends ContentObserver {
    private AutoRotateToggle owner;

    public RotationObserver(Handler handler) {
      super(handler);
      owner = AutoRotateToggle.this;
    }

    /**
     * selfChange is ignored: any change to the watched URI or its descendants triggers the same
     * notice.
     */
    @Override public final void onChange(boolean selfChange) {
      owner.notifyStateChanged();
    }
  }
}
