/*
 * Applies each animated float value as the ad view's alpha; fadeOut drives it from 1 to 0, so the
 * cast to float holds.
 */
package com.lorvaria.chargelock.view;

import android.animation.ValueAnimator;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private LockScreenAdView2 view;

    AlphaUpdateListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        float alpha = (float) animator.getAnimatedValue();
        this.view.setAlpha(alpha);
    }
}
