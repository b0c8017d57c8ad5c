/*
 * Holds lock screen settings in the "preference_earn" file, caching each value in a boxed field
 * where null means not loaded yet. A getter reads the stored value, or its default, on first use;
 * a setter updates the cache and writes asynchronously with apply. It is also Parcelable, but only
 * two strings and three Boolean fields travel through the parcel.
 */
package com.lorvaria.chargelock.setting.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class LockScreenSettingPreferences extends BasePreferences implements Parcelable {
	/** 是否展示过充电锁屏 */
	private Boolean shownChargeScreen;
	/** 是否展示过锁屏 */
	private Boolean shownLockerScreen;
	/** 是否为充电界面 */
	private Boolean chargeScreen;
	private String firstString, secondString;
	private Boolean firstFlag;
	/** 记录锁屏页是否模糊处理背景图 */
	private Boolean blurWallpaper;
	private Integer slideScreen;
	private Boolean boostWhenOff;
	private Boolean tempWarn;


	@Override
	protected final String getPreferenceName() {
		return "preference_earn";
	}

	LockScreenSettingPreferences(Context context) {
		super(context);
	}

	final boolean isShownChargeScreen() {
		if(this.shownChargeScreen == null) {
			// Defaults to true, so isShownChargeScreen reports true until false has been stored.
			this.shownChargeScreen = this.preferences.getBoolean("key_shown_charge_screen", true);
		}
		return this.shownChargeScreen;
	}

	final void setShownChargeScreen(boolean flag) {
		this.shownChargeScreen = flag;
		this.editor.putBoolean("key_shown_charge_screen", flag).apply();
	}

	final boolean isChargeScreen() {
		if (this.chargeScreen == null) {
			this.chargeScreen = this.preferences.getBoolean("key_is_charge_screen", false);
		}
		return this.chargeScreen;
	}

	final void setChargeScreen(boolean flag) {
		this.chargeScreen = flag;
		this.editor.putBoolean("key_is_charge_screen", flag).apply();
	}

	final boolean isShownLockerScreen() {
		if(this.shownLockerScreen == null) {
			this.shownLockerScreen = this.preferences.getBoolean("key_shown_locker_screen", false);
		}
		return this.shownLockerScreen;
	}

	final int getSlideScreen() {
		if (this.slideScreen == null) {
			this.slideScreen = this.preferences.getInt("key_have_slide_screen", 0);
		}
		return this.slideScreen;
	}

	final void setSlideScreen(int i) {
		this.slideScreen = i;
		this.editor.putInt("key_have_slide_screen", i).apply();
	}

	public final Boolean getBlurWallpaper() {
		if (this.blurWallpaper == null) {
			this.blurWallpaper = this.preferences.getBoolean("key_blur_wallpaper", true);
		}
		return this.blurWallpaper;
	}

	public final void setBlurWallpaper(Boolean enable) {
		this.blurWallpaper = enable;
		// A null argument clears the cache and then throws NullPointerException when unboxed for
		// putBoolean, so nothing is written.
		this.editor.putBoolean("key_blur_wallpaper", enable).apply();
	}

	public final Boolean getBoostWhenOff() {
		if (this.boostWhenOff == null) {
			this.boostWhenOff = preferences.getBoolean("key_boost_when_off", false);
		}
		return this.boostWhenOff;
	}

	public final void setBoostWhenOff(Boolean enable) {
		this.boostWhenOff = enable;
		// Null is stored as true but cached as null, so the next getBoostWhenOff reloads the
		// stored true.
		this.editor.putBoolean("key_boost_when_off", enable == null || enable).apply();
	}

	public final Boolean getTempWarn() {
		if (this.tempWarn == null) {
			this.tempWarn = preferences.getBoolean("key_temp_warn", true);
		}
		return this.tempWarn;
	}

	public final void setTempWarn(Boolean enable) {
		this.tempWarn = enable;
		this.editor.putBoolean("key_temp_warn", enable).apply();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.firstString);
		dest.writeString(this.secondString);

		// Each Boolean is written as 1 for true, 0 for false and -1 for null; the Parcel
		// constructor reads the same fields in the same order.
		if (this.firstFlag != null) {
			dest.writeInt(this.firstFlag ? 1 : 0);
		} else {
			dest.writeInt(-1);
		}

		if (this.shownChargeScreen != null) {
			dest.writeInt(this.shownChargeScreen ? 1 : 0);
		} else {
			dest.writeInt(-1);
		}

		if (this.shownLockerScreen != null) {
			dest.writeInt(this.shownLockerScreen ? 1 : 0);
		} else {
			dest.writeInt(-1);
		}
	}

	public static final Parcelable.Creator<LockScreenSettingPreferences> CREATOR = new PreferencesCreator();

	/**
	 * Uses the no-argument base constructor, so preferences and editor stay null: a getter returns
	 * a parcelled value, but one whose field is still null, such as a -1 entry, throws
	 * NullPointerException when it reads preferences, as does any setter.
	 */
	protected LockScreenSettingPreferences(Parcel in) {
		this.firstString = in.readString();
		this.secondString = in.readString();

		int tmpFirstFlag = in.readInt();
		if(tmpFirstFlag != -1) {
			this.firstFlag = tmpFirstFlag == 1;
		} else {
			this.firstFlag = null;
		}

		int tmpShownChargeScreen = in.readInt();
		if (tmpShownChargeScreen != -1) {
			this.shownChargeScreen = tmpShownChargeScreen == 1;
		} else {
			this.shownChargeScreen = null;
		}

		int tmpShownLockerScreen = in.readInt();
		if (tmpShownLockerScreen != -1) {
			this.shownLockerScreen = tmpShownLockerScreen == 1;
		} else {
			this.shownLockerScreen = null;
		}
	}
}
