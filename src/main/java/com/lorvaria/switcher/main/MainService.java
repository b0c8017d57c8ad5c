/*
 * Runs as a sticky background service that starts the switcher notification and, while alive,
 * listens for screen unlocks. onCreate attaches itself to NotificationController before asking it
 * to show the notification.
 */
package com.lorvaria.switcher.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lorvaria.switcher.notification.NotificationController;

public class MainService extends Service {
    private MainService service;
    private Context appContext;
    private UserPresentReceiver unlockReceiver;

    public MainService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        service = MainService.this;
        NotificationController controller = NotificationController.getInstance(appContext);
        // setService comes before showNotification because updateNotification returns without
        // drawing while no live service is attached.
        controller.setService(service);
        controller.showNotification();
        // Screen unlocks are counted only while this service runs.
        unlockReceiver = new UserPresentReceiver();
        registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onDestroy() {
        // Undoes the registration in onCreate so the receiver does not outlive the service.
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system recreates the service after killing it and calls onStartCommand
        // with a null intent.
        return Service.START_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
