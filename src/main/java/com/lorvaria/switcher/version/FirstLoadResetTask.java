/*
 * Records that the first load is over by writing false under key_first_load_app in the version
 * manager's preferences file. It runs at background thread priority.
 */
package com.lorvaria.switcher.version;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

final class FirstLoadResetTask implements Runnable {

    private VersionManager versionManager;

    FirstLoadResetTask(VersionManager manager) {
        versionManager = manager;
    }

    @Override
    public final void run() {
        // Lowers the priority of the thread that runs the task, which from VersionManager is
        // always its handler thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        SharedPreferences.Editor edit = versionManager.appContext.getSharedPreferences("sp_file_of_version_manager", Context.MODE_PRIVATE).edit();
        edit.putBoolean("key_first_load_app", false);
        edit.commit();
    }
}
