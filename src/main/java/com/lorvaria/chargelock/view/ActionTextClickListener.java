package com.lorvaria.chargelock.view;

import android.view.View;

/**
 * Clicks the view the ad registered, so the ad network handles the click, then fades the panel
 * out.
 */
final class ActionTextClickListener implements View.OnClickListener {
    private LockScreenAdView2 view;

    ActionTextClickListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onClick(View clicked) {
        if (this.view.clickableView != null) {
            this.view.clickableView.performClick();
        }
        this.view.fadeOut();
    }
}
