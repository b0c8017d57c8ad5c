package com.rentetec.common.adsdk.f;

import android.os.Handler;
import android.os.Looper;

/**
 * 超时任务调度：在主线程延时执行，可取消
 *
 */
public final class TaskScheduler {
    /**
     * How long a Facebook load may take before the chain moves on.
     */
    public static final long FACEBOOK_TIMEOUT_MS = 10000;

    /**
     * The main looper, so a timeout runs the next loader on the same thread as the ad callbacks.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void schedule(Runnable r) {
        handler.postDelayed(r, FACEBOOK_TIMEOUT_MS);
    }

    public static void cancel(Runnable r) {
        handler.removeCallbacks(r);
    }
}
