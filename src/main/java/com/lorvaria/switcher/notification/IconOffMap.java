/*
 * Maps each switch type code to the drawable shown when that switch is off; IconResources holds
 * the shared instance. Keys match IconOnMap and IconOthersMap, and some types use one drawable in
 * both states.
 */
package com.lorvaria.switcher.notification;

import android.util.SparseIntArray;

import com.lorvaria.switcher.R;

final class IconOffMap extends SparseIntArray {
	IconOffMap() {
		put(1, R.drawable.notify_airplane_off);
		put(6, R.drawable.notify_rotate_off);
		put(7, R.drawable.notify_bluetooth_off);
		put(10, R.drawable.notify_brightness);
		put(2, R.drawable.notify_mobile_data_off);
		put(8, R.drawable.notify_gps_off);
		put(4, R.drawable.notify_ringer_off);
		put(11, R.drawable.notify_volume_off);
		put(3, R.drawable.notify_wifi_off);
		put(5, R.drawable.notify_hotspot_off);
		put(9, R.drawable.notify_torch_off);
		put(20001, R.drawable.notify_settings);
		put(14, R.drawable.notify_lock_screen);
	}
}
