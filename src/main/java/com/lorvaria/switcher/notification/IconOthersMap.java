/*
 * Maps each switch type code to an alternate drawable kept beside the on and off maps; 0 marks
 * types with none.
 */
package com.lorvaria.switcher.notification;

import android.util.SparseIntArray;

import com.lorvaria.switcher.R;

final class IconOthersMap extends SparseIntArray {
	IconOthersMap() {
		put(1, 0);
		put(6, 0);
		put(7, 0);
		put(10, 0);
		put(2, 0);
		put(8, 0);
		put(4, R.drawable.notify_ringer_vibrate);
		put(11, 0);
		put(3, R.drawable.notify_wifi_off);
		put(5, R.drawable.notify_hotspot_off);
		put(9, 0);
		put(20001, 0);
		put(14, R.drawable.notify_lock_screen);
	}
}
