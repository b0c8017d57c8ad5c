package com.lorvaria.chargelock.view;

/**
 * Forwards a tap on the Facebook media view to the call-to-action text, like ActionClickListener
 * does for the image.
 */
final class AdClickListener implements ControlClickMediaView.OnAdClickListener {
    private LockScreenAdView2 view;

    AdClickListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    @Override
    public final void onAdClick() {
        if (this.view.actionText != null) {
            this.view.actionText.performClick();
        }
    }
}
