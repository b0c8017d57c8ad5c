package com.lorvaria.chargelock.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

/**
 * Slides the bottom view up: its top margin follows the animated value, from heightDiff down to
 * 0.
 */
final class TopMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private LockScreenAdView2 view;
    private RelativeLayout.LayoutParams params;
    private int heightDiff;

    TopMarginAnimatorListener(LockScreenAdView2 adView, RelativeLayout.LayoutParams params, int heightDiff) {
        super();
        this.view = adView;
        this.params = params;
        this.heightDiff = heightDiff;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        this.params.topMargin = (Integer) animator.getAnimatedValue();
        this.view.bottomView.setLayoutParams(this.params);
    }
}
