package com.lorvaria.switcher.notification;

import android.util.SparseIntArray;

/**
 * On-state icon per type. Keys must stay the same as in the off and others tables.
 */
final class IconOnMap extends SparseIntArray {
	IconOnMap() {
		put(1, 2130837765);
		put(6, 2130837767);
		put(7, 2130837775);
		put(10, 2130837781);
		put(2, 2130837778);
		put(8, 2130837783);
		put(4, 2130837792);
		put(11, 2130837803);
		put(3, 2130837805);
		put(5, 2130837785);
		put(9, 2130837801);
		put(20001, 2130837794);
		put(14, 2130837789);
	}
}
