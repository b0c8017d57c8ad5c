/*
 * Smoothly scrolls a ScrollView from its current offset to endY over duration milliseconds by
 * running a ScrollAnimation on the view.
 */
package com.lorvaria.chargelock.util;

import android.view.animation.Animation;
import android.widget.ScrollView;

public final class ScrollUtils {
    /**
     * ScrollView滚动到指定位置，带动画效果。
     */
    public static void smoothScrollTo(ScrollView scrollView, int endY, int duration) {
        int startY = scrollView.getScrollY();

        Animation scrollAnimation = new ScrollAnimation(startY, endY, scrollView);
        scrollAnimation.setDuration(duration);
        // With no listener, nothing is told when the scroll ends.
        scrollAnimation.setAnimationListener(null);
        scrollView.startAnimation(scrollAnimation);
    }
}
