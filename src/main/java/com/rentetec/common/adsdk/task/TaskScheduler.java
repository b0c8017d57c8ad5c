/*
 * Runs background work on one shared cached pool, which starts threads on demand and reuses idle
 * ones.
 */
package com.rentetec.common.adsdk.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务执行
 *
 */
public final class TaskScheduler {
    /**
     * Daemon threads, so pending background work never keeps the process alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Every pool thread has the same name.
            Thread t = new Thread(r, "adsdk-task");
            t.setDaemon(true);
            return t;
        }
    });

    private TaskScheduler() {
    }

    public static void execute(Runnable task) {
        // Returns at once; an exception thrown by the task is not passed back to the caller.
        executor.execute(task);
    }
}
