/*
 * Process-wide holder for the unlock counter. getInstance keeps one instance bound to the
 * application context. scheduleUnlockCheck passes a new UnlockCheckTask to TaskScheduler, and that
 * task reads and updates this object's unlockTime cache.
 */
package com.lorvaria.switcher.appwall;

import android.content.Context;

import com.rentetec.common.adsdk.task.TaskScheduler;

public final class UnlockTimeManager {

    private static UnlockTimeManager instance;
    Context appContext;
    /**
     * Null until UnlockCheckTask first loads it from preferences.
     */
    Integer unlockTime;

    private UnlockTimeManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized UnlockTimeManager getInstance(Context context) {
        if (instance == null) {
            instance = new UnlockTimeManager(context);
        }
        return instance;
    }

    public final void scheduleUnlockCheck() {
        TaskScheduler.execute(new UnlockCheckTask(this));
    }

}
