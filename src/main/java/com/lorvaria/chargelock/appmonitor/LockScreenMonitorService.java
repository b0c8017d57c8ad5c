/*
 * Keeps a started service running whose only job is a receiver, created in onCreate and dropped in
 * onDestroy, that passes battery-level updates and power-connected events to the process-wide
 * LockerScreenController. If the service is already running, starting it again only reaches
 * onStartCommand, so the receiver is registered once per service instance.
 */
package com.lorvaria.chargelock.appmonitor;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.lorvaria.chargelock.lockscreen.LockerScreenController;

/**
 * 锁屏监控服务：接收电量变化和电源接入广播，交给LockerScreenController处理
 */
public class LockScreenMonitorService extends Service {
    private BroadcastReceiver mBatteryReceiver;

    /**
     * Starts the service; the receivers live as long as it runs.
     */
    public static void startLockService(Context context) {
        Intent intent = new Intent(context, LockScreenMonitorService.class);
        try {
            // startService can throw, for instance when the app may not start a service from the
            // background; the failure is only printed and the caller goes on.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not a bound service: binding yields no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ACTION_BATTERY_CHANGED can only be received by a receiver registered in code.
        mBatteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LockerScreenController controller = LockerScreenController.getInstance(context);
                String action = intent.getAction();
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // The sticky battery intent is delivered as soon as the receiver is
                    // registered, so the controller gets the current level right away.
                    controller.receiveBatteryChanged(intent);
                } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                    controller.receivePowerConnected();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        registerReceiver(mBatteryReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed, which
        // runs onCreate and registers the receiver again; the intent may then be null, which is
        // not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver twice throws IllegalArgumentException, hence the null check and
        // reset.
        if (mBatteryReceiver != null) {
            unregisterReceiver(mBatteryReceiver);
            mBatteryReceiver = null;
        }
        super.onDestroy();
    }
}
