/*
 * Stand-in for the Mobvista offer wall SDK (not rebuilt here): just the members the switcher's
 * OfferWallProxyActivity calls. startWall logs that the wall of the unit would open.
 */
package com.mobvista.msdk.out;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {

    private final Map<String, Object> properties;
    private final Context context;

    public MvWallHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void startWall() {
        Log.i("MvWallHandler", "offer wall " + properties.get("unit_id") + " started for "
                + context.getPackageName());
    }
}
