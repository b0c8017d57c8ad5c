/*
 * Links the LuckyIconView stages: when the previous animator ends, the icon enters stage 1 and
 * squashAnimator begins.
 */
package com.lorvaria.chargelock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Moves the icon to stage 1 and starts that stage's animator.
 */
final class FirstStepAnimEndListener extends AnimatorListenerAdapter {
    private LuckyIconView view;

    FirstStepAnimEndListener(LuckyIconView iconView) {
        super();
        this.view = iconView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // state is set before start so the squash's first frame draws stage 1.
        this.view.state = 1;
        this.view.squashAnimator.start();
    }
}
