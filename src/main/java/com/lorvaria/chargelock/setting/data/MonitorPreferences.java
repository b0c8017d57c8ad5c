/*
 * Only opens the "preference_monitor" file; it adds no accessors of its own.
 */
package com.lorvaria.chargelock.setting.data;

import android.content.Context;

/**
 * 监视数据缓存
 */

public final class MonitorPreferences extends BasePreferences {
	@Override
	protected final String getPreferenceName() {
		return "preference_monitor";
	}

	MonitorPreferences(Context context) {
		super(context);
	}

}
