package com.rentetec.common.adsdk.d;

import com.android.volley.Request;
import com.android.volley.i;

/**
 * 匹配所有请求的过滤器，一直返回 true
 *
 */
final class RequestFilter implements i.a {
    /**
     * Matches every request, so anything applying this filter affects the whole queue.
     */
    @Override
    public final boolean a(Request<?> request) {
        return true;
    }
}
