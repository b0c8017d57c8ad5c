/*
 * Steps the ringer mode through a cycle and reports it as 0 for normal, 1 for silent, 2 for
 * vibrate or -1 otherwise, under type 3. A receiver filtered to ringer-mode broadcasts calls
 * notifyChanged on each change until release unregisters it. The state is read from AudioManager
 * on every call, so nothing is cached between reports.
 */
package com.lorvaria.chargelock.switcher.toggle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

final class RingerToggle extends ToggleHandler {
    private Context context;
    private AudioManager audioManager;
    private RingerReceiver receiver;
    private IntentFilter filter;

    public RingerToggle(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        receiver = new RingerReceiver();
        filter = new IntentFilter();
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public final void toggle() {
        int mode = audioManager.getRingerMode();
        // The cycle runs from normal to vibrate to silent and back to normal; any other mode is
        // left unchanged.
        if (mode == AudioManager.RINGER_MODE_NORMAL) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else if (mode == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
    }

    @Override
    public final int getState() {
        // This starting value is always overwritten by one of the branches below.
        int state = 1;
        int mode = audioManager.getRingerMode();
        if (mode == AudioManager.RINGER_MODE_NORMAL) {
            state = 0;
        } else if (mode == AudioManager.RINGER_MODE_SILENT) {
            state = 1;
        } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
            state = 2;
        } else {
            state = -1;
        }
        return state;
    }

    @Override
    public final void release() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                com.orhanobut.logger.Logger.t("RingerHandler").d(e.getMessage());
            }
            receiver = null;
        }
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final void openSettings() {
        Intent i = new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.support.constraint.solver.widgets.AppUtils.startActivitySafely(context, i);
    }

    final class RingerReceiver extends BroadcastReceiver {
        private RingerToggle owner;

        RingerReceiver() {
            owner = RingerToggle.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action check repeats the filter, so only ringer-mode broadcasts trigger a
            // report.
            if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
                owner.notifyChanged();
            }
        }
    }
}
