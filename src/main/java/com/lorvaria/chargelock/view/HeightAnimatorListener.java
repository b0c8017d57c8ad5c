/*
 * Update listener that writes each animated integer into params.height and reapplies the params to
 * bottomView, so the view is laid out again every frame.
 */
package com.lorvaria.chargelock.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Grows the bottom view from the top view's height (topHeight) to its own (bottomHeight).
 */
final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private LockScreenAdView2 view;
    private RelativeLayout.LayoutParams params;
    private int bottomHeight;
    private int topHeight;

    HeightAnimatorListener(LockScreenAdView2 adView, RelativeLayout.LayoutParams params, int bottomHeight, int topHeight) {
        super();
        this.view = adView;
        this.params = params;
        this.bottomHeight = bottomHeight;
        this.topHeight = topHeight;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, or this cast fails. setLayoutParams is needed
        // because changing params.height alone does not trigger a new layout.
        this.params.height = (Integer) animator.getAnimatedValue();
        this.view.bottomView.setLayoutParams(this.params);
    }
}
