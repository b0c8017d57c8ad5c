/*
 * Starts the ad view's fade-out when the close button is tapped.
 */
package com.lorvaria.chargelock.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private LockScreenAdView2 view;

    CloseClickListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onClick(View clicked) {
        this.view.fadeOut();
    }
}
