/*
 * Volley RequestQueue filter whose apply returns true, so it selects every request in the queue.
 */
package com.rentetec.common.adsdk.d;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * 匹配所有请求的过滤器，一直返回 true
 *
 */
final class RequestFilter implements RequestQueue.RequestFilter {
    @Override
    public final boolean apply(Request<?> request) {
        return true;
    }
}
