/*
 * Tracks whether the app is on its first load. isFirstLoad reads the flag from preferences once,
 * defaulting to true, and caches it. markFirstLoadDone sets the cache to false at once and stores
 * the change through FirstLoadResetTask on a dedicated HandlerThread, so the write does not run on
 * the caller's thread.
 */
package com.lorvaria.switcher.version;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class VersionManager {

    private static VersionManager sInstance;
    final Context appContext;
    private Boolean firstLoad;
    private Handler checkHandler;
    private HandlerThread checkThread;

    public static synchronized VersionManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VersionManager.class) {
                if (sInstance == null) {
                    sInstance = new VersionManager(context);
                }
            }
        }
        return sInstance;
    }

    private VersionManager(Context context) {
        appContext = context.getApplicationContext();
        checkThread = new HandlerThread(getClass().getName());
        checkThread.start();
        // getLooper waits until the started thread has prepared its looper, so start must come
        // first.
        checkHandler = new Handler(checkThread.getLooper());
        checkThread.setPriority(Thread.MAX_PRIORITY);
    }

    public final void markFirstLoadDone() {
        // Set before the write is queued, so isFirstLoad returns false even before the write
        // lands.
        firstLoad = false;
        Runnable runnable = new FirstLoadResetTask(this);
        Handler handler = checkHandler;
        if (handler != null) {
            // When already on the handler thread, the task runs inline instead of being posted to
            // its own queue.
            if (handler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public final boolean isFirstLoad() {
        if (firstLoad == null) {
            firstLoad = appContext.getSharedPreferences("sp_file_of_version_manager", Context.MODE_PRIVATE).getBoolean("key_first_load_app", true);
        }
        return firstLoad;
    }

}
