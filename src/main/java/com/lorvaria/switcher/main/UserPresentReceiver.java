package com.lorvaria.switcher.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaria.switcher.appwall.UnlockTimeManager;

/**
 * Registered by MainService for USER_PRESENT: each screen unlock is counted.
 */
final class UserPresentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        UnlockTimeManager.getInstance(context).scheduleUnlockCheck();
    }
}
