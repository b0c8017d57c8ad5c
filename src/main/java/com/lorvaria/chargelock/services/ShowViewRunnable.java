/*
 * Builds and shows the floating view for FloatViewService, using the intent saved by
 * onStartCommand. It fills a new view with the memory figure from the intent_cleanMem extra,
 * defaulting to 0, and with the pending icon ad, then adds it near the top of the screen with a
 * window type chosen by API level and device model.
 */
package com.lorvaria.chargelock.services;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lorvaria.chargelock.R;
import com.lorvaria.chargelock.core.LockScreenManager;
import com.lorvaria.chargelock.view.LockScreenAdView2;
import com.rentetec.common.statistics.config.StatisticsConfig;

final class ShowViewRunnable implements Runnable {
	private FloatViewService service;

	ShowViewRunnable(FloatViewService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		// The run is delayed 400 ms after the start, so the service may have been destroyed in
		// between.
		if (this.service.destroyed) {
			return;
		}
		this.service.floatView = new LockScreenAdView2(this.service.context);
		int cleanMemory = this.service.intent.getIntExtra("intent_cleanMem", 0);
		this.service.floatView.updateMemory(cleanMemory);	//刷新一下悬浮窗上内存信息
		//为悬浮窗绑定图标广告，并清空已取出的广告
		if (this.service.floatView != null) {
			this.service.floatView.bindAd(LockScreenManager.getInstance().getIconAd());
			// The ad is cleared after binding so a later view does not bind the same ad again.
			LockScreenManager.getInstance().setIconAd(null);
		}
		if (this.service.windowManager == null) {		//仅当悬浮窗口管理者没有创建的时候，才尝试获取管理者对象
			this.service.windowManager = (WindowManager) this.service.context.getSystemService(Context.WINDOW_SERVICE);
		}
		//显示悬浮窗
		try {
			final WindowManager windowManager = this.service.windowManager;
			View v = this.service.floatView;

			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.format = PixelFormat.TRANSLUCENT;
			// Above N (API 25 and up) TYPE_PHONE is used; on older versions a model name
			// containing "SM-" or the useToastWindow setting selects TYPE_TOAST, otherwise
			// TYPE_SYSTEM_ALERT.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				params.type = WindowManager.LayoutParams.TYPE_PHONE;
			} else {
				if (Build.MODEL.contains("SM-") || StatisticsConfig.useToastWindow) {
					params.type = WindowManager.LayoutParams.TYPE_TOAST;
				} else {
					params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
				}
			}
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.gravity = Gravity.TOP;
			params.y = this.service.getResources().getDimensionPixelSize(R.dimen.dp_36);
			params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			params.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;

			windowManager.addView(v, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
