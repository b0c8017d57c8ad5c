package com.rentetec.common.statistics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the statistics SDK (not rebuilt): an uploaded event is only written to the log.
 */
public final class StatisticsManager {
    private static StatisticsManager sInstance;

    private StatisticsManager() {
    }

    public static synchronized StatisticsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StatisticsManager();
        }
        return sInstance;
    }

    public void uploadEvent(String event, Map<String, Object> params, JSONObject phead) {
        Log.i("Statistics", "event " + event + " " + params + " phead " + phead);
    }
}
