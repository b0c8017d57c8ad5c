/*
 * Shows a floating LockScreenAdView2 over other apps when started, and removes a view when a
 * message asks for it. Each start stores the intent and posts ShowViewRunnable with a 400 ms
 * delay; that runnable builds the view, sets windowManager and adds the view. ServiceHandler,
 * registered on channel 200000, removes the view passed in the message, and a HomeWatcherReceiver
 * listens for ACTION_CLOSE_SYSTEM_DIALOGS while the service lives.
 */
package com.lorvaria.chargelock.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.lorvaria.chargelock.boot.HomeWatcherReceiver;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.ILockScreenConsts;
import com.lorvaria.chargelock.view.LockScreenAdView2;

import java.lang.ref.SoftReference;

/**
 * 悬浮窗服务
 */
public class FloatViewService extends Service {
	Context context;
	LockScreenAdView2 floatView;
	WindowManager windowManager;
	Intent intent;
	/**
	 * Set in onDestroy and checked by ShowViewRunnable, so a delayed show does nothing once the
	 * service is gone.
	 */
	boolean destroyed = false;
	private Handler handler = new ServiceHandler(this);
	private HomeWatcherReceiver homeWatcher = null;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		this.context = this.getApplicationContext();
		LockScreenCallBackManager.getInstance().addHandler(200000, handler);
		homeWatcher = new HomeWatcherReceiver();
		IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(homeWatcher, homeFilter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent shows no view; START_NOT_STICKY keeps the system from restarting the
		// service with a null intent after it is killed.
		if (intent != null) {
			this.intent = intent;
			if(this.handler != null) {
				this.handler.postDelayed(new ShowViewRunnable(this), 400);
			}
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		this.destroyed = true;
		if(this.homeWatcher != null) {
			this.unregisterReceiver(this.homeWatcher);
		}
		super.onDestroy();
		this.floatView = null;
		LockScreenCallBackManager.getInstance().unregister(200000, this.handler);
	}

	static final class ServiceHandler extends Handler {

		/**
		 * Messages that arrive after the reference is cleared do nothing.
		 */
		private SoftReference<FloatViewService> serviceRef;

		public ServiceHandler(FloatViewService service) {
			super(Looper.getMainLooper());
			this.serviceRef = new SoftReference<>(service);
		}

		@Override
		public final void handleMessage(Message msg) {
			super.handleMessage(msg);
			int type = msg.what;
			FloatViewService service = serviceRef.get();
			if(service != null) {
				switch (type) {
					case ILockScreenConsts.IMsgId.MSG_HIDE_BOOST_CLEAN_RESULT:	//移除悬浮窗
						try {
							/* 如果WindowsManager还贴着LockScreenAdView则将其移除显示界面 */
							service.windowManager.removeView((LockScreenAdView2) msg.obj);
						} catch (IllegalArgumentException e) {
							/* Do nothing */
						}
						break;
					default:
						break;
				}
			}
		}
	}
}
