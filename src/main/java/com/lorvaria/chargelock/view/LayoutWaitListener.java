/*
 * Starts the ad view's entrance animation after the first layout, once both sections have measured
 * heights. The end of the height animation goes to AutoDismissListener, which may schedule the
 * automatic fade-out.
 */
package com.lorvaria.chargelock.view;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class LayoutWaitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private LockScreenAdView2 view;

    LayoutWaitListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onGlobalLayout() {
        // Unregistering first means later layout passes do not restart the animations.
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // Start the bottom view at the top view's height, then slide it up and grow it back to its own height
        int topHeight = this.view.topView.getMeasuredHeight();
        int bottomHeight = this.view.bottomView.getMeasuredHeight();
        // Example: a top of 300 px and a bottom of 500 px give heightDiff 200, so the bottom
        // section starts 300 high with a 200 top margin.
        int heightDiff = bottomHeight - topHeight;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.view.bottomView.getLayoutParams();
        params.height = topHeight;
        params.topMargin = heightDiff;
        this.view.bottomView.setLayoutParams(params);
        // Both animators update the same params; the margin goes from 200 to 0 over
        // shrinkDuration, while the height waits expandDelay and then grows from 300 to 500.
        ValueAnimator marginAnimator = ValueAnimator.ofInt(heightDiff, 0);
        marginAnimator.addUpdateListener(new TopMarginAnimatorListener(this.view, params, heightDiff));
        marginAnimator.setDuration(this.view.shrinkDuration);
        ValueAnimator heightAnimator = ValueAnimator.ofInt(topHeight, bottomHeight);
        heightAnimator.setDuration(this.view.expandDuration);
        heightAnimator.setStartDelay(this.view.expandDelay);
        heightAnimator.addUpdateListener(new HeightAnimatorListener(this.view, params, bottomHeight, topHeight));
        heightAnimator.addListener(new AutoDismissListener(this.view));
        marginAnimator.start();
        heightAnimator.start();
    }
}
