/*
 * Posts a request for the ad control configuration through Volley, reusing the request queue from
 * NetworkBase. The response or error goes to the listeners the caller passes in.
 */
package com.rentetec.common.adsdk.c;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.common.data.DataHolder;
import com.rentetec.common.adsdk.d.NetworkBase;

import org.json.JSONObject;

/**
 * 广告控制信息请求
 *
 */
public final class AdRequestSender extends NetworkBase {
    public AdRequestSender(Context context) {
        super(context);
    }

    /**
     * The body carries the caller's common header under "phead" and the given controlVersion under
     * "control_version", then goes through DataHolder.Utils.toRequestBody. Throws if building the
     * JSON fails.
     */
    public final void sendRequest(String reqUrl, JSONObject commonHeadJson, int controlVersion, Response.Listener<JSONObject> vollyListener, Response.ErrorListener vollyErrorListener) throws Exception {
        // 请求JSON
        JSONObject requestJson = new JSONObject();
        requestJson.put("phead", commonHeadJson);
        requestJson.put("control_version", controlVersion);
        requestJson = DataHolder.Utils.toRequestBody(requestJson);
        // 请求
        Request<JSONObject> jsonRequest = new JsonObjectRequest(reqUrl, requestJson, vollyListener, vollyErrorListener);
        // Caching is off so each call reaches the server. Failures are retried up to 3 times with
        // Volley's default timeout and backoff.
        jsonRequest.setShouldCache(false);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));  // 超时时间，重试次数
        mRequestQueue.add(jsonRequest);
    }
}
