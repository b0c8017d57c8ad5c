/*
 * Holds the two ads for the lock screen together with their loaded images. Setting a non-null ad
 * starts asynchronous loads of its cover and icon URLs, and the listener classes store the results
 * in the matching NativeAdBitmapHolder. The setter then dispatches a message whose what field
 * names the slot to subscribers of BASEID. Setting null clears that slot's cached images and sends
 * no message.
 */
package com.lorvaria.chargelock.core;

import android.os.Message;

import com.lorvaria.chargelock.ad.NativeAdBitmapHolder;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.lorvaria.chargelock.lockscreen.ILockScreenConsts;
import com.rentetec.common.adsdk.a.b.AdWrapper;
import com.nostra13.universalimageloader.core.ImageLoader;

final class AdInfoHolder {
    // Ads set through the LockScreenManager
    private AdWrapper mFirstAd;
    private AdWrapper mSecondAd;

    // Images loaded for each ad
    NativeAdBitmapHolder mFirstBitmapHolder = new NativeAdBitmapHolder();
    /**
     * Package-private so the load listeners can write into it. The setters recreate it if it is
     * null.
     */
    NativeAdBitmapHolder mSecondBitmapHolder = new NativeAdBitmapHolder();

    final AdWrapper getFirstAd() {
        return mFirstAd;
    }

    final void setFirstAd(AdWrapper firstAd) {
        // The field is assigned before any image work, so getFirstAd returns the new ad even if
        // loading throws.
        this.mFirstAd = firstAd;
        try {
            // Load the ad images into the holder
            if (null == mFirstBitmapHolder) {
                mFirstBitmapHolder = new NativeAdBitmapHolder();
            }

            if (null == mFirstAd) {
                mFirstBitmapHolder.clearCache();
            } else {
                if (mFirstAd.getCoverUrl() != null) {
                    // The loads finish later on the loader's callback, so the message below
                    // usually goes out before the images are in the holder.
                    ImageLoader.getInstance().loadImage(mFirstAd.getCoverUrl(), new FirstBannerLoadListener(this));
                }
                if (mFirstAd.getIconUrl() != null) {
                    ImageLoader.getInstance().loadImage(mFirstAd.getIconUrl(), new FirstIconLoadListener(this));
                }
            }
            // Notify listeners that the first ad is set
            if (mFirstAd != null) {
                Message message = new Message();
                message.what = ILockScreenConsts.IMsgId.MAIN_PAGE_AD_SET;
                LockScreenCallBackManager.getInstance().dispatch(ILockScreenConsts.IMsgId.BASEID, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final AdWrapper getSecondAd() {
        return mSecondAd;
    }

    final void setSecondAd(AdWrapper secondAd) {
        this.mSecondAd = secondAd;
        try {
            // Load the ad images into the holder
            if (null == mSecondBitmapHolder) {
                mSecondBitmapHolder = new NativeAdBitmapHolder();
            }

            if (null == mSecondAd) {
                // Images from the previous second ad are dropped only when the ad is set to null.
                // A new ad overwrites them as its loads complete.
                mSecondBitmapHolder.clearCache();
            } else {

                if (mSecondAd.getCoverUrl() != null) {
                    ImageLoader.getInstance().loadImage(mSecondAd.getCoverUrl(), new SecondBannerLoadListener(this));
                }
                if (mSecondAd.getIconUrl() != null) {

                    ImageLoader.getInstance().loadImage(mSecondAd.getIconUrl(), new SecondIconLoadListener(this));
                }
            }
            // Notify listeners that the second ad is set
            if (mSecondAd != null) {
                Message message = new Message();
                // The same BASEID channel is used for both slots, and the what value tells them
                // apart.
                message.what = ILockScreenConsts.IMsgId.CLEAN_FINISH_PAGE_AD_SET;
                LockScreenCallBackManager.getInstance().dispatch(ILockScreenConsts.IMsgId.BASEID, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final NativeAdBitmapHolder getFirstBitmapHolder() {
        return mFirstBitmapHolder;
    }

}
