/*
 * Maps a numeric switch type to a new toggle built on the application context. Each toggle
 * registers its system listener while it is being constructed, so every call adds a listener that
 * lasts until that toggle's release runs.
 */
package com.lorvaria.chargelock.switcher.toggle;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class ToggleFactory {

    /**
     * Creates the toggle for the given type: 1 Wi-Fi, 2 Bluetooth, 3 ringer, 4 auto-rotate.
     *
     * @return the toggle, or null for an unknown type.
     */
    public static SwitcherController create(Context context, int type) {
        ToggleHandler toggle = null;
        // Using the application context keeps the registered receivers and observers from holding
        // on to an activity passed in as the context.
        Context mContext = context.getApplicationContext();
        switch (type) {
            case 1:
                toggle = new WifiToggle(mContext);
                break;
            case 2:
                toggle = new BluetoothToggle(mContext);
                break;
            case 3:
                toggle = new RingerToggle(mContext);
                break;
            case 4:
                toggle = new AutoRotateToggle(mContext);
                break;
            default:
                break;
        }
        return toggle;
    }

    public byte[] data;
    public String etag;
    public long softExpire;
    public long ttl;
    public long clientDate;
    public long lastModified;
    public Map<String, String> responseHeaders = Collections.emptyMap();
}
