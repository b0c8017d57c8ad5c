/*
 * Turns the system's close-dialogs broadcast into an exit message when its reason extra is the
 * home key or recent apps; any other reason, or a missing one, is ignored.
 */
package com.lorvaria.chargelock.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.ILockScreenConsts;

/**
 * 监听Home键：按下Home键或最近任务键时通知退出锁屏(EXIT_LOCK_SCREEN)
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // The reason may be null; calling equals on the constants keeps that from throwing.
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)
                || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            // Dispatched under BASE_MANAGER_ID, the id LockScreenActivity registers its handler
            // with, and that handler finishes the activity on EXIT_LOCK_SCREEN.
            Message message = Message.obtain();
            message.what = ILockScreenConsts.IMsgId.EXIT_LOCK_SCREEN;
            LockScreenCallBackManager.getInstance().dispatch(ILockScreenConsts.IMsgId.BASE_MANAGER_ID, message);
        }
    }
}
