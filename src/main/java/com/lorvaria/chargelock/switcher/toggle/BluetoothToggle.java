/*
 * Turns the Bluetooth radio on or off through the default adapter and reports it as 0 for off, 1
 * for on or 2 for anything else, under type 2. A receiver for adapter-state and airplane-mode
 * broadcasts calls notifyChanged on each one until release. When the system refuses to switch the
 * radio off, the Bluetooth settings screen is opened instead.
 */
package com.lorvaria.chargelock.switcher.toggle;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

final class BluetoothToggle extends ToggleHandler {
    private Context context;
    private BluetoothAdapter adapter;
    private BluetoothReceiver receiver;

    public BluetoothToggle(Context context) {
        this.context = context;
        // getDefaultAdapter returns null on devices without Bluetooth; toggle then does nothing
        // and getState reports 2.
        adapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        receiver = new BluetoothReceiver();
        context.registerReceiver(receiver, filter);
    }

    @Override
    public final void toggle() {
        if (adapter != null) {
            int radioState = -1;
            if (adapter == null) {
                radioState = -1;
            } else {
                int state = adapter.getState();
                // A radio that is turning on counts as on, so a second tap during start-up
                // switches it off; a radio that is turning off counts as off and is switched on.
                radioState = state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON ? 1 : 0;
            }
            if (radioState == 1) {
                try {
                    adapter.disable();
                } catch (SecurityException e) {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setClassName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, i);
                }
            } else if (radioState == 0) {
                adapter.enable();
            }
        }
    }

    @Override
    public final int getState() {
        int state = -1;
        boolean isAirplaneMode = Settings.System.getInt(
                context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
        if (isAirplaneMode) {
            state = -2;
        } else {
            if (adapter != null) state = adapter.getState();
        }
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                state = 0;
                break;
            case BluetoothAdapter.STATE_ON:
                state = 1;
                break;
            default:
                // Covers transitions, a missing adapter (-1) and pre-Honeycomb airplane mode (-2);
                // for example, STATE_TURNING_ON gives 2.
                state = 2;
        }
        return state;
    }

    @Override
    public final void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final void openSettings() {
        Intent i = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, i);
    }

    final class BluetoothReceiver extends BroadcastReceiver {
        private BluetoothToggle owner;

        BluetoothReceiver() {
            owner = BluetoothToggle.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            owner.notifyChanged();
        }
    }
}
