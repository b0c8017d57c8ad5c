/*
 * Location item that reports whether GPS is among the allowed providers and leaves the switching
 * to the system location settings screen. The single instance watches for changes twice: through a
 * providers-changed broadcast receiver and through a content observer on the
 * "location_providers_allowed" secure setting. Both report through notifyStateChanged, and the
 * mode field is shared with LocationEventHandler and the observer.
 */
package com.lorvaria.switcher.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.common.data.DataHolder;

class LocationToggle extends BaseSwitchItem {
  private static LocationToggle instance;
  /**
   * Mode is 0 at start, 1 once the handler has opened settings, 2 after the handler caught an
   * exception, and 3 when the observer saw a change while still at 0.
   */
  int mode;
  private ContentResolver resolver;
  private Context context;
  private LocationProviderReceiver providerReceiver;
  private LocationSettingsObserver observer;
  private Handler handler;

  public static synchronized LocationToggle getInstance(Context context) {
    if (instance == null) {
      synchronized (LocationToggle.class) {
        if (instance == null) {
          instance = new LocationToggle(context);
        }
      }
    }
    return instance;
  }

  private LocationToggle(Context context) {
    resolver = context.getContentResolver();
    this.context = context;
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.location.PROVIDERS_CHANGED");
    providerReceiver = new LocationProviderReceiver();
    context.registerReceiver(providerReceiver, filter);
    Uri locationProvider = Settings.Secure.getUriFor("location_providers_allowed");
    // This Handler and the LocationEventHandler below both use the looper of the thread that
    // creates the instance.
    observer = new LocationSettingsObserver(new Handler());
    resolver.registerContentObserver(locationProvider, true, observer);
    this.handler = new LocationEventHandler(this);
  }

  final void openLocationSettings() {
    Intent intent = new Intent();
    intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Unlike openSettings, this calls context.startActivity directly, so a failure to start
    // propagates; LocationEventHandler catches it and sets mode 2.
    context.startActivity(intent);
  }

  @Override public final void toggle() {
    openLocationSettings();
  }

  @Override public final int getState() {
    String providers = Settings.Secure.getString(resolver, "location_providers_allowed");
    // "network,gps" gives 1, "network" gives 0, and a null setting gives 0.
    boolean enable = providers != null && providers.contains(LocationManager.GPS_PROVIDER);
    return enable ? 1 : 0;
  }

  @Override public final int getItemId() {
    return 8;
  }

  @Override public final void openSettings() {
    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DataHolder.Utils.startActivity(context, intent);
  }

  final class LocationSettingsObserver extends ContentObserver {
    private LocationToggle owner;

    public LocationSettingsObserver(Handler handler) {
      super(handler);
      owner = LocationToggle.this;
    }

    @Override public final void onChange(boolean selfChange) {
      // Pending what-0 messages are dropped before reporting. Mode moves from 0 to 3, so the
      // handler's first-run branch no longer applies.
      owner.handler.removeMessages(0);
      if (owner.mode == 0) {
        owner.mode = 3;
      }
      owner.notifyStateChanged();
    }
  }

  final class LocationProviderReceiver extends BroadcastReceiver {
    private LocationToggle owner;

    LocationProviderReceiver() {
      owner = LocationToggle.this;
    }

    @Override public final void onReceive(Context context,
        Intent intent) {
      owner.handler.removeMessages(0);
      owner.notifyStateChanged();
    }
  }
}
