/*
 * Scrolls a ScrollView vertically between two positions, mapping each frame's interpolated time
 * linearly onto the scroll offset.
 */
package com.lorvaria.chargelock.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ScrollView;

final class ScrollAnimation extends Animation{
    private int startY;
    private int endY;
    private ScrollView scrollView;

    ScrollAnimation(int startY, int endY, ScrollView scrollView) {
        this.startY = startY;
        this.endY = endY;
        this.scrollView = scrollView;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: startY 100, endY 300 and time 0.25 give 150; the cast drops any fraction.
        int moveY = (int) (startY + (endY - startY) * interpolatedTime);
        scrollView.setScrollY(moveY);
    }
}
