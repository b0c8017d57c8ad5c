/*
 * Counts qualifying unlock checks and opens the offer wall on every tenth one. It does nothing
 * until the app has been installed for more than three days. After that it loads the count from
 * preferences into the manager's cached unlockTime if it is not already cached, and adds one. It
 * then either stores the new count or resets it to zero and calls OfferWallEntry.open.
 */
package com.lorvaria.switcher.appwall;

import android.content.SharedPreferences;
import android.support.constraint.solver.OfferWallEntry;

import com.google.android.gms.common.data.DataHolder;

final class UnlockCheckTask implements Runnable {

    private UnlockTimeManager unlockManager;

    UnlockCheckTask(UnlockTimeManager manager) {
        unlockManager = manager;
    }

    @Override
    public final void run() {
        // With no context nothing is read or written, and the count stays as it was.
        if (unlockManager.appContext != null) {
            long installTime = DataHolder.Utils.getFirstInstallTime(unlockManager.appContext, unlockManager.appContext.getPackageName());
            // 259200000 ms = 3 days
            boolean isInstalledOverNDays = System.currentTimeMillis() - installTime > 259200000L;
            if (isInstalledOverNDays) {
                int unlockTime = 0;
                if (unlockManager.appContext != null) {
                    // The cached Integer is null until its first use, so preferences are read once
                    // per manager instance; later runs use the in-memory value and write it back
                    // after each change.
                    if (unlockManager.unlockTime == null) {
                        unlockManager.unlockTime = unlockManager.appContext.getSharedPreferences("com.fafa.appwall.SP_FILE_NAME", 0).getInt
                                ("sp_key_unlock_time", 0);
                    }
                    unlockTime = unlockManager.unlockTime;
                }
                // Stored values run 1 to 9. Example: stored 9 gives i = 10, so the count goes back
                // to 0 and OfferWallEntry.open runs, once every tenth qualifying check.
                int i = unlockTime + 1;
                // after 10 counts the counter is reset
                if (i >= 10L) {
                    unlockManager.unlockTime = 0;
                    // commit writes synchronously, so the reset count is stored before the wall is
                    // opened.
                    SharedPreferences.Editor edit = unlockManager.appContext.getSharedPreferences("com.fafa.appwall.SP_FILE_NAME", 0).edit();
                    edit.putInt("sp_key_unlock_time", 0);
                    edit.commit();
                    OfferWallEntry.open(unlockManager.appContext);
                } else {
                    unlockManager.unlockTime = i;
                    SharedPreferences.Editor edit2 = unlockManager.appContext.getSharedPreferences("com.fafa.appwall.SP_FILE_NAME", 0).edit();
                    edit2.putInt("sp_key_unlock_time", i);
                    edit2.commit();
                }
            }
        }
    }
}
