/*
 * Switches Wi-Fi on or off through WifiManager and reports it as 1 for enabled, 0 for disabled or
 * unknown, and -1 while enabling or disabling, under type 1. A receiver for Wi-Fi state broadcasts
 * calls notifyChanged until release unregisters it. When the system rejects the switch with a
 * SecurityException, the Wi-Fi settings activity is opened by class name so the user can flip it
 * there.
 */
package com.lorvaria.chargelock.switcher.toggle;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

final class WifiToggle extends ToggleHandler implements SwitcherController {
    private Context context;
    private WifiManager wifiManager;
    private WifiReceiver receiver;

    public WifiToggle(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        receiver = new WifiReceiver();
        context.registerReceiver(receiver, filter);
    }

    @Override
    public final void toggle() {
        // Without a manager or a context there is nothing to switch, so the call is dropped
        // without any report.
        if (wifiManager == null || context == null) {
            return;
        }
        // The decision uses only isWifiEnabled, so a radio that is still enabling reads as off and
        // is asked to turn on.
        boolean shouldDisable = wifiManager.isWifiEnabled();
        if (shouldDisable) {
            try {
                wifiManager.setWifiEnabled(false);
            } catch (SecurityException e) {
                com.orhanobut.logger.Logger.t("WifiHandler").d(e.getMessage());
                try {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (ActivityNotFoundException e2) {
                    com.orhanobut.logger.Logger.t("WifiHandler").d(e2.getMessage());
                }
            }
        } else {
            try {
                wifiManager.setWifiEnabled(true);
            } catch (SecurityException e) {
                try {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (ActivityNotFoundException e2) {
                    com.orhanobut.logger.Logger.t("WifiHandler").d(e2.getMessage());
                }
            }
        }
    }

    @Override
    public final void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public final int getState() {
        int wifiState = wifiManager.getWifiState();
        switch (wifiState) {
            case WifiManager.WIFI_STATE_ENABLED:
                return 1;
            case WifiManager.WIFI_STATE_DISABLED:
                return 0;
            case WifiManager.WIFI_STATE_UNKNOWN:
                // An unknown state is shown as off rather than as in transition.
                return 0;
            default:
                // Reached for WIFI_STATE_ENABLING and WIFI_STATE_DISABLING.
                return -1;
        }
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final void openSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, i);
    }

    final class WifiReceiver extends BroadcastReceiver {
        private WifiToggle owner;

        WifiReceiver() {
            owner = WifiToggle.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The reference comparison is a shortcut; equals decides when the action string is a
            // different object with the same text.
            if (intent.getAction() == WifiManager.WIFI_STATE_CHANGED_ACTION
                    || intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                owner.notifyChanged();
            }
        }
    }
}
