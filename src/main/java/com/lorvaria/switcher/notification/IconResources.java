/*
 * Holds one shared instance of each icon map, built once when the interface initializes.
 */
package com.lorvaria.switcher.notification;

import android.util.SparseIntArray;

public interface IconResources {
	public static final SparseIntArray onIcons = new IconOnMap();
	public static final SparseIntArray offIcons = new IconOffMap();
	public static final SparseIntArray otherIcons = new IconOthersMap();
}
