/*
 * Rebuilds LockScreenSettingPreferences from a parcel through its Parcel constructor and makes
 * typed arrays of it.
 */
package com.lorvaria.chargelock.setting.data;

import android.os.Parcel;
import android.os.Parcelable;

final class PreferencesCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new LockScreenSettingPreferences(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new LockScreenSettingPreferences[size];
	}
}
