/*
 * Maps each switch type code to the drawable shown when that switch is on, keyed the same as
 * IconOffMap; IconResources exposes the shared instance as onIcons.
 */
package com.lorvaria.switcher.notification;

import android.util.SparseIntArray;

import com.lorvaria.switcher.R;

final class IconOnMap extends SparseIntArray {
	IconOnMap() {
		put(1, R.drawable.notify_airplane_on);
		put(6, R.drawable.notify_rotate_on);
		put(7, R.drawable.notify_bluetooth_on);
		put(10, R.drawable.notify_brightness);
		put(2, R.drawable.notify_mobile_data_on);
		put(8, R.drawable.notify_gps_on);
		put(4, R.drawable.notify_ringer_on);
		put(11, R.drawable.notify_volume_on);
		put(3, R.drawable.notify_wifi_on);
		put(5, R.drawable.notify_hotspot_on);
		put(9, R.drawable.notify_torch_on);
		put(20001, R.drawable.notify_settings);
		put(14, R.drawable.notify_lock_screen);
	}
}
