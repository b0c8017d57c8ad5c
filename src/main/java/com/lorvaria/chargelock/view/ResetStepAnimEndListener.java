package com.lorvaria.chargelock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Returns the icon to rest in the centre after the last swing.
 */
final class ResetStepAnimEndListener extends AnimatorListenerAdapter {
    private LuckyIconView view;

    ResetStepAnimEndListener(LuckyIconView iconView) {
        super();
        this.view = iconView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.state = 0;
        this.view.invalidate();
    }
}
