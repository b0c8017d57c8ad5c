/*
 * A base class that creates a Volley request queue per instance, for subclasses to add requests
 * to.
 */
package com.rentetec.common.adsdk.d;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 网络请求基类，持有Volley请求队列
 *
 */
public class NetworkBase {
    protected RequestQueue mRequestQueue;

    public NetworkBase(Context context) {
        // The application context keeps the queue from holding an activity.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * 取消队列中的所有请求
     */
    public final void cancelAll() {
        mRequestQueue.cancelAll(new RequestFilter());
    }
}
