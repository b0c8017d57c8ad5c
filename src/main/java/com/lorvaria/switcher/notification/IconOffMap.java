package com.lorvaria.switcher.notification;

import android.util.SparseIntArray;

/**
 * Off-state icon per type. Types 10, 20001 and 14 use the same resource as in the on table, so
 * their icon doesn't change with state.
 */
final class IconOffMap extends SparseIntArray {
	IconOffMap() {
		put(1, 2130837766);
		put(6, 2130837768);
		put(7, 2130837776);
		put(10, 2130837781);
		put(2, 2130837779);
		put(8, 2130837784);
		put(4, 2130837791);
		put(11, 2130837804);
		put(3, 2130837806);
		put(5, 2130837786);
		put(9, 2130837802);
		put(20001, 2130837794);
		put(14, 2130837789);
	}
}
