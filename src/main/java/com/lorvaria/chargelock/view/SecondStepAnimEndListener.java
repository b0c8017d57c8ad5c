/*
 * When the previous animator ends, the icon enters stage 2 and bounceAnimator begins.
 */
package com.lorvaria.chargelock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Moves the icon to stage 2 and starts that stage's animator.
 */
final class SecondStepAnimEndListener extends AnimatorListenerAdapter {
    private LuckyIconView view;

    SecondStepAnimEndListener(LuckyIconView iconView) {
        super();
        this.view = iconView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // state is set before start so the bounce's first frame draws stage 2.
        this.view.state = 2;
        this.view.bounceAnimator.start();
    }
}
