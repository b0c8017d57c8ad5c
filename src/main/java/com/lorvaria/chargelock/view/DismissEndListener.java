/*
 * Finishes the fade-out: when the alpha animation ends it resets the ad view, hides it with GONE
 * and sends a MSG_HIDE_BOOST_CLEAN_RESULT message, built without a target handler and carrying the
 * view as obj, through LockScreenCallBackManager with the value 200000.
 */
package com.lorvaria.chargelock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.ILockScreenConsts;

final class DismissEndListener extends AnimatorListenerAdapter {
    private LockScreenAdView2 view;

    DismissEndListener(LockScreenAdView2 adView) {
        super();
        this.view = adView;
    }

    public final void onAnimationEnd(Animator animator) {
        this.view.reset();
        this.view.setVisibility(View.GONE);
        Message message = Message.obtain((Handler) null, ILockScreenConsts.IMsgId.MSG_HIDE_BOOST_CLEAN_RESULT);
        message.obj = this.view;
        LockScreenCallBackManager.getInstance().dispatch(200000, message);
    }
}
