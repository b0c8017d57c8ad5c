package com.lorvaria.chargelock.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorvaria.chargelock.appmonitor.LockScreenMonitorService;
import com.lorvaria.chargelock.lockscreen.base.controller.LockPriorityController;

import org.json.JSONObject;

/**
 * Lock screen core logic configuration
 */
final class CoreConfig {
    /**
     * Static and bound to the main looper, so it exists before init and posts to the main thread
     * from any caller.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // Context
    private Context mContext;
    // Configuration passed to init
    private JSONObject mConfig = null;

    /**
     * Initialize the core configuration
     *
     * @param context
     * @param config
     */
    final void init(Context context, JSONObject config) {
        // Throws before any field is set; a null config is accepted and stored.
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        mConfig = config;
        mContext = context;

        // Start the monitor service
        LockScreenMonitorService.startLockService(mContext);
        // Create the lock screen priority controller
        LockPriorityController.getInstance(mContext);
    }

    static Handler getMainHandler() {
        return mMainHandler;
    }

    final Context getContext() {
        return mContext;
    }

    final JSONObject getConfig() {
        return mConfig;
    }
}
