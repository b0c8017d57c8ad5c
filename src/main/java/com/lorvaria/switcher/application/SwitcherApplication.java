package com.lorvaria.switcher.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.data.DataHolder;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.switcher.main.MainService;

/**
 * The program's start: keeps the application context, starts the charge-lock SDK and the service
 * that shows the switcher notification.
 */
public class SwitcherApplication extends Application {

    private static Context appContext;

    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The SDK gets the same request head the app sends with its own requests.
        LockScreenManager.getInstance().init2(appContext, DataHolder.Utils.buildPhead(appContext));
        startService(new Intent(appContext, MainService.class));
    }
}
