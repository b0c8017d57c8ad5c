/*
 * Posts runnables to the main looper's queue, where they run later in order and never inline.
 */
package com.rentetec.common.adsdk.f;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行
 *
 */
public final class MainThread {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable r) {
        handler.post(r);
    }
}
