/*
 * When the expand animation ends, schedules a fadeOut two seconds later, but only if no ad has
 * been bound or shown at that moment.
 */
package com.lorvaria.chargelock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AutoDismissListener extends AnimatorListenerAdapter {
    final LockScreenAdView2 view;

    AutoDismissListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onAnimationEnd(Animator animator) {
        if(!this.view.adShown && !this.view.hasAdData) {
            this.view.postDelayed(new DismissRunnable(this), 2000L);
        }

    }
}
