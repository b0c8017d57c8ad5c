/*
 * Flips the system auto-rotate setting between on and off and reports it as state 1 or 0 under
 * type 4. A content observer registered in the constructor calls notifyChanged on every change to
 * the setting, whatever made it, until release unregisters it.
 */
package com.lorvaria.chargelock.switcher.toggle;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

final class AutoRotateToggle extends ToggleHandler {
    private Context context;
    private Handler handler;
    private RotationObserver observer;

    public AutoRotateToggle(Context context) {
        this.context = context;
        // A Handler made here is tied to the constructing thread's looper, so the observer's
        // callbacks run on that thread.
        handler = new Handler();
        observer = new RotationObserver(handler);
        Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        context.getContentResolver().registerContentObserver(uri, true, observer);
    }

    private boolean isAutoRotateEnabled() {
        String enabled = Settings.System.getString(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION);
        // A missing setting reads as null and counts as off, as does any value other than "1".
        return enabled != null && enabled.equals("1");
    }

    @Override public final void toggle() {
        if (isAutoRotateEnabled()) {
            Settings.System.putString(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, "0");
        } else {
            Settings.System.putString(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, "1");
        }
    }

    @Override public final int getState() { return isAutoRotateEnabled() ? 1 : 0; }

    @Override public final void release() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            // Clearing the field makes a second release do nothing.
            observer = null;
        }
    }

    @Override public final int getType() { return 4; }

    @Override public final void openSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, i);
    }

    final class RotationObserver extends ContentObserver {
        private AutoRotateToggle owner;

        public RotationObserver(Handler handler) {
            super(handler);
            owner = AutoRotateToggle.this;
        }

        @Override public final void onChange(boolean selfChange) { owner.notifyChanged(); }
    }
}
