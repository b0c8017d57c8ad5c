/*
 * Starts a Facebook NativeAd request and schedules a TimeoutRunnable through TaskScheduler. The
 * runnable and FacebookListener share the timeout field, so whichever fires first decides between
 * success and falling through to the next loader. cancel stops both the chain and the pending
 * timeout.
 */
package com.rentetec.common.adsdk.e;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.NativeAd;
import com.rentetec.common.adsdk.a.a.AdEntity;
import com.rentetec.common.adsdk.b.AdLoadCallback;
import com.rentetec.common.adsdk.f.TaskScheduler;

/**
 * Facebook加载相关类
 *
 */
public final class FacebookLoader extends BaseLoader {
    /**
     * Package-private so FacebookListener can check and cancel it; replaced on each load and
     * cleared by cancel.
     */
    TimeoutRunnable timeout;

    public FacebookLoader(Context context, AdEntity entity) {
        super(context, entity);
    }

    @Override
    public final void load(AdLoadCallback adLoadCallback) {
        if (context == null || entity == null) {
            fail(adLoadCallback, "mContext is null or mEntityBean is null");
        } else if (TextUtils.isEmpty(entity.getPlacementId())) {
            fail(adLoadCallback, "Placement is null");
        } else {
            NativeAd nativeAd = new NativeAd(context, entity.getPlacementId());
            nativeAd.setAdListener(new FacebookListener(this, adLoadCallback));
            nativeAd.loadAd();
            timeout = new TimeoutRunnable(new TimeoutCallback(this, adLoadCallback));
            TaskScheduler.schedule(timeout);
        }
    }

    @Override
    public final void cancel() {
        // super.cancel cancels the rest of the chain first. The timeout is then unscheduled and
        // cleared, so a run that is already queued does not call fail.
        super.cancel();
        if (timeout != null) {
            TaskScheduler.cancel(timeout);
            timeout.clear();
            timeout = null;
        }
    }

    /**
     * 超时回调
     */
    static final class TimeoutCallback {
        private FacebookLoader loader;
        private AdLoadCallback callback;

        TimeoutCallback(FacebookLoader loader, AdLoadCallback callback) {
            this.loader = loader;
            this.callback = callback;
        }

        /**
         * Treats the timeout as a failure, so the chain advances just as it does on a load error.
         */
        public final void onTimeout() {
            loader.fail(callback, "Facebook load timeout");
        }
    }

    /**
     * 处理超时线程
     */
    class TimeoutRunnable implements Runnable {
        private TimeoutCallback timeoutCallback;
        private boolean expired = false;

        public TimeoutRunnable(TimeoutCallback callback) {
            this.timeoutCallback = callback;
        }

        @Override
        public void run() {
            // The lock is the class object, shared by every TimeoutRunnable. expired is set before
            // the callback, so a listener that checks isExpired after this point ignores its
            // result.
            synchronized (TimeoutRunnable.class) {
                expired = true;
                if (timeoutCallback != null) {
                    timeoutCallback.onTimeout();
                }
            }
        }

        /**
         * 当前广告加载是否过期
         */
        public final boolean isExpired() {
            synchronized (TimeoutRunnable.class) {
                return expired;
            }
        }

        /**
         * Used by cancel: without a callback, a later run only sets expired.
         */
        public final void clear() {
            timeoutCallback = null;
            expired = false;
        }
    }
}
