package com.lorvaria.chargelock.util;

import android.view.animation.Animation;
import android.widget.ScrollView;

import com.android.volley.NetworkResponse;

import java.util.Map;

public final class ResponseData extends NetworkResponse {
    /**
     * ScrollView滚动到指定位置，带动画效果。
     */
    public static void smoothScrollTo(ScrollView scrollView, int endY, int duration) {
        int startY = scrollView.getScrollY();

        Animation scrollAnimation = new ScrollAnimation(startY, endY, scrollView);
        scrollAnimation.setDuration(duration);
        scrollAnimation.setAnimationListener(null);
        scrollView.startAnimation(scrollAnimation);
    }

    /**
     * body and headers hold the caller's array and map as passed. Only the references are final,
     * not the contents.
     */
    public final byte[] body;
    public final Map<String, String> headers;
    public final boolean cacheable;

    public ResponseData(
            byte[] body,
            Map<String, String> headers) {
        this(body, headers, false);
    }

    public ResponseData(
            byte[] body,
            Map<String, String> headers,
            boolean modified) {
        super(body, headers);
        this.body = body;
        this.headers = headers;
        // The third argument is stored unchanged as cacheable. The two-argument constructor passes
        // false.
        this.cacheable = modified;
    }
}
