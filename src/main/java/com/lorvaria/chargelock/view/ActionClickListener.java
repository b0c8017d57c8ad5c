/*
 * Forwards a click on the view it is attached to (the ad icon, in bindAd) to the ad's action text,
 * when that text exists.
 */
package com.lorvaria.chargelock.view;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    private LockScreenAdView2 view;

    ActionClickListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onClick(View clicked) {
        if (this.view.actionText != null) {
            this.view.actionText.performClick();
        }

    }
}
