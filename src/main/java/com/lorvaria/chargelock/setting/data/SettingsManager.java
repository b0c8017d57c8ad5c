/*
 * Process-wide facade over the settings stores: the setting getters and setters forward to
 * LockScreenSettingPreferences, and the clean time to MainPreferences. Setting the
 * shown-charge-screen flag also mirrors it to a marker path under PathConstants.sdkRoot named
 * after the package, updated in the background through FlagFileRunnable. The marker exists while
 * the flag is false, and isFlagMissing checks it for any package name.
 */
package com.lorvaria.chargelock.setting.data;

import android.content.Context;

import com.lorvaria.chargelock.constants.PathConstants;
import com.google.android.gms.common.data.DataHolder;

import java.io.File;

/**
 * 保存和管理各种配置
 */
public class SettingsManager {
	private LockScreenSettingPreferences preferences;
	private MainPreferences mainPreferences;
	private Context context;

	private static volatile SettingsManager instance;

	private SettingsManager(Context context) {
		// Keeping the application context avoids holding an Activity in the static instance.
		this.context = context.getApplicationContext();
		this.preferences = new LockScreenSettingPreferences(this.context);
		this.mainPreferences = new MainPreferences(this.context);
		new MonitorPreferences(this.context);
	}

	public static SettingsManager getInstance(Context context) {
		// Double-checked locking on the volatile field creates one instance; the context of the
		// first call is used and later ones are ignored.
		if (instance == null) {
			synchronized (SettingsManager.class) {
				if(instance == null) {
					instance = new SettingsManager(context);
				}
			}
		}
		return instance;
	}

	public final boolean isShownChargeScreen() {
		return this.preferences.isShownChargeScreen();
	}

	public final void setShownChargeScreen(boolean enable) {
		this.preferences.setShownChargeScreen(enable);
		DataHolder.Utils.runInBackground(new FlagFileRunnable(this, enable));
	}

	public final boolean isChargeScreen() {
		return this.preferences.isChargeScreen();
	}

	public final void setChargeScreen(boolean enable) {
		this.preferences.setChargeScreen(enable);
	}

	public final boolean isBlurWallpaper() {
		return this.preferences.getBlurWallpaper();
	}

	public final void setBlurWallpaper(boolean enable) {
		this.preferences.setBlurWallpaper(enable);
	}

	public final boolean isBoostWhenOff() {
		return this.preferences.getBoostWhenOff();
	}

	public final void setBoostWhenOff(boolean enable) {
		this.preferences.setBoostWhenOff(enable);
	}

	public final boolean isTempWarn() {
		return this.preferences.getTempWarn();
	}

	public final void setTempWarn(boolean enable) {
		this.preferences.setTempWarn(enable);
	}

	public final boolean isShownLockerScreen() {
		return preferences.isShownLockerScreen();
	}

	public final int getSlideScreen() {
		return preferences.getSlideScreen();
	}

	public final void setSlideScreen(int have) {
		preferences.setSlideScreen(have);
	}

	public final void setCleanTime(long time) {
		this.mainPreferences.setCleanTime(time);
	}

	public final long getCleanTime() {
		return this.mainPreferences.getCleanTime();
	}

	public static boolean isFlagMissing(String packageName) {
		return !SettingsManager.getFlagFile(packageName).exists();
	}

	public final void updateFlagFile(boolean shownResultPage) {
		if (this.context == null) {
			return;
		}
		File flagFile = this.getFlagFile(this.context.getPackageName());
		// true deletes the marker and false creates it as a directory with mkdirs, and failures
		// are ignored; for example setShownChargeScreen(false) creates the path, so isFlagMissing
		// then returns false for this package.
		if (shownResultPage) {
			if (flagFile.exists()) {
				flagFile.delete();
			}
		} else {
			if (!flagFile.exists()) {
				flagFile.mkdirs();
			}
		}
	}

	private static File getFlagFile(final String packageName) {
		return new File(PathConstants.sdkRoot + File.separator + packageName);
	}

}
