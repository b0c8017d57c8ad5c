/*
 * Holds one process-wide controller, made lazily by getInstance with double-checked locking, that
 * keeps only the application context.
 */
package com.lorvaria.chargelock.lockscreen.base.controller;

import android.content.Context;

/**
 * 锁屏优先级控制器，进程内单例，创建于SDK初始化时
 */
public final class LockPriorityController {
    /**
     * volatile lets the unlocked null check in getInstance see only a fully constructed instance.
     */
    private static volatile LockPriorityController sInstance;
    private final Context mContext;

    private LockPriorityController(Context context) {
        // The application context, not the caller's, lets the singleton outlive any activity
        // passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * The context is used only when the instance is first created.
     */
    public static LockPriorityController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LockPriorityController.class) {
                if (sInstance == null) {
                    sInstance = new LockPriorityController(context);
                }
            }
        }
        return sInstance;
    }
}
