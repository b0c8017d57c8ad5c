package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics SDK tracker (not rebuilt): a(key, value) sets a field for the
 * following hits, a(hit) sends a hit; here a sent hit is only written to the log.
 */
public class k {
    private final Map<String, String> fields = new HashMap<String, String>();

    public k(Context context) {
    }

    public void a(String key, String value) {
        fields.put(key, value);
    }

    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(fields);
        sent.putAll(hit);
        Log.i("Analytics", "hit " + sent);
    }
}
