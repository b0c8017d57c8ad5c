/*
 * When the previous animator ends, the icon enters stage 3 and swingAnimator begins.
 */
package com.lorvaria.chargelock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Moves the icon to stage 3 and starts that stage's animator.
 */
final class ThirdStepAnimEndListener extends AnimatorListenerAdapter {
    private LuckyIconView view;

    ThirdStepAnimEndListener(LuckyIconView iconView) {
        super();
        this.view = iconView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // state is set before start so the swing's first frame draws stage 3.
        this.view.state = 3;
        this.view.swingAnimator.start();
    }
}
