/*
 * Base for the settings stores: the constructor opens a private SharedPreferences file named by
 * the subclass and keeps one editor for all writes.
 */
package com.lorvaria.chargelock.setting.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences对象的抽象父类
 */

public abstract class BasePreferences {
	protected SharedPreferences preferences;
	protected SharedPreferences.Editor editor;

	protected abstract String getPreferenceName();

	protected BasePreferences() {

	}

	protected BasePreferences(Context context) {
		// getPreferenceName runs before subclass fields are set, so it must return a constant.
		this.preferences = context.getSharedPreferences(this.getPreferenceName(), Context.MODE_PRIVATE);
		this.editor = this.preferences.edit();
	}
}
