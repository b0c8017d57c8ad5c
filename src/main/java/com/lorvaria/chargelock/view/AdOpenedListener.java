package com.lorvaria.chargelock.view;

import com.google.android.gms.ads.AdListener;

/**
 * An opened Admob banner takes the user away, so the panel fades out.
 */
final class AdOpenedListener extends AdListener {
    private LockScreenAdView2 view;

    AdOpenedListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    @Override
    public final void onAdOpened() {
        this.view.fadeOut();
    }
}
