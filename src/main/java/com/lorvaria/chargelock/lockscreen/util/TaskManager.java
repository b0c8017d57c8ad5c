/*
 * Reads the device's available and total memory in whole megabytes and kills the background
 * processes of other apps, reporting how much memory that freed. One lazily created shared
 * instance serves all callers, and every system query goes through the Context held by
 * LockScreenManager. killAllProgramList calls onCleanBegin right away on the calling thread, does
 * the scanning and killing on a background thread through DataHolder.Utils.runInBackground, and
 * then posts onCleanDone to the main thread through mMainHandler.
 */
package com.lorvaria.chargelock.lockscreen.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.data.DataHolder;
import com.lorvaria.chargelock.core.LockScreenManager;

import java.util.List;

/**
 * 内存信息和后台进程清理，内存大小的单位均为MB
 */
public final class TaskManager {
    /**
     * Bytes per megabyte (1,048,576). Integer division truncates, so 3,221,225,472 bytes gives
     * 3072 and 1,572,863 bytes gives 1.
     */
    private static final long MB = 1024 * 1024;
    /**
     * volatile makes the double-checked locking in getInstance work: a thread that reads a
     * non-null value outside the lock sees a fully built object.
     */
    private static volatile TaskManager sInstance;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callbacks of killAllProgramList, both on the main thread.
     */
    public interface TaskCleanListener {
        void onCleanBegin();

        /**
         * @param cleanMem 清理到的内存大小(MB)
         * @param totalMem 手机总内存大小(MB)
         */
        void onCleanDone(int cleanMem, int totalMem);
    }

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        if (sInstance == null) {
            synchronized (TaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TaskManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds a fresh MemoryInfo snapshot on every call, so getAvailMemory and getTotalMem each
     * query the system separately.
     */
    private static ActivityManager.MemoryInfo readMemoryInfo() {
        // The context comes from LockScreenManager, so init2 must have run.
        Context context = LockScreenManager.getInstance().getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /**
     * 可用内存(MB)
     */
    public int getAvailMemory() {
        return (int) (readMemoryInfo().availMem / MB);
    }

    /**
     * 总内存(MB)
     */
    public int getTotalMem() {
        return (int) (readMemoryInfo().totalMem / MB);
    }

    /**
     * Kills the background processes of every running app except ignorePackage on a background
     * thread. The memory cleaned is the rise of the available memory, never below 0.
     */
    public void killAllProgramList(final TaskCleanListener listener, final String ignorePackage) {
        listener.onCleanBegin();
        DataHolder.Utils.runInBackground(new Runnable() {
            @Override
            public void run() {
                Context context = LockScreenManager.getInstance().getContext();
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Measured before any kill, so the difference taken afterwards reflects only what
                // changed during the loop.
                final int before = getAvailMemory();
                List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo process : processes) {
                        // Only processes the user does not see or hear are killed.
                        if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
                                || process.pkgList == null) {
                            continue;
                        }
                        // Every package in the process is killed except ignorePackage. equals is
                        // called on pkg, so a null ignorePackage just spares nothing.
                        for (String pkg : process.pkgList) {
                            if (!pkg.equals(ignorePackage)) {
                                am.killBackgroundProcesses(pkg);
                            }
                        }
                    }
                }
                // Example: 1200 MB free before and 1350 MB after gives 150. If other apps allocate
                // meanwhile and 1180 MB is free after, -20 is clamped to 0.
                final int cleaned = Math.max(0, getAvailMemory() - before);
                final int total = getTotalMem();
                // cleaned and total are final so the posted Runnable can capture them.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCleanDone(cleaned, total);
                    }
                });
            }
        });
    }
}
