/*
 * Stores the last clean time as a long in the "preference_main" file, cached after the first read;
 * it reads 0 when never set.
 */
package com.lorvaria.chargelock.setting.data;

import android.content.Context;

final class MainPreferences extends BasePreferences {
	private Long cleanTime;

	@Override
	protected final String getPreferenceName() {
		return "preference_main";
	}

	MainPreferences(Context context) {
		super(context);
	}

	final void setCleanTime(long time) {
		this.cleanTime = time;
		this.editor.putLong("key_clean_time", time).apply();
	}

	final long getCleanTime() {
		if (this.cleanTime == null) {
			this.cleanTime = this.preferences.getLong("key_clean_time", 0);
		}
		return this.cleanTime;
	}
}
