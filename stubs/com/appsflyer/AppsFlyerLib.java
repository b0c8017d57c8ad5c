/*
 * Stand-in for the AppsFlyer attribution SDK (not rebuilt here): just the members the switcher's
 * NotificationBarActivity calls. trackEvent logs the event instead of sending it.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {

    private static AppsFlyerLib instance;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyerLib", "event " + eventName + " " + eventValues);
    }
}
