package com.lorvaria.chargelock.core;

import android.os.Message;

import com.lorvaria.chargelock.ad.NativeAdBitmapHolder;
import com.lorvaria.chargelock.callback.LockScreenCallBackManager;
import com.rentetec.common.adsdk.ad.nativead.NativeAd;
import com.nostra13.universalimageloader.core.d_2;

final class AdInfoHolder {
    // Ads set through the LockScreenManager
    private NativeAd mFirstAd;
    private NativeAd mSecondAd;

    // Images loaded for each ad
    NativeAdBitmapHolder mFirstBitmapHolder = new NativeAdBitmapHolder();
    /**
     * Both holders are package-visible so the load listeners can write into them.
     */
    NativeAdBitmapHolder mSecondBitmapHolder = new NativeAdBitmapHolder();

    final NativeAd getFirstAd() {
        return mFirstAd;
    }

    /**
     * The ad is stored before the try, so it stays set even when image loading or notification
     * throws; such exceptions are only printed.
     */
    final void setFirstAd(NativeAd firstAd) {
        this.mFirstAd = firstAd;
        try {
            // Load the ad images into the holder
            if (null == mFirstBitmapHolder) {
                mFirstBitmapHolder = new NativeAdBitmapHolder();
            }

            // A null ad clears the images and sends no notification. Replacing one ad with another
            // does not clear them; old images remain until new ones arrive.
            if (null == mFirstAd) {
                mFirstBitmapHolder.clearCache();
            } else {
                if (mFirstAd.getBannerUrl() != null) {
                    d_2.a().a(mFirstAd.getBannerUrl(), new FirstBannerLoadListener(this));
                }
                if (mFirstAd.getIconUrl() != null) {
                    d_2.a().a(mFirstAd.getIconUrl(), new FirstIconLoadListener(this));
                }
            }
            // Notify listeners that the first ad is set
            if (mFirstAd != null) {
                // The dispatcher posts copies, so this message itself is never queued.
                Message message = new Message();
                message.what = 150016;
                LockScreenCallBackManager.getInstance().dispatch(150000, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final NativeAd getSecondAd() {
        return mSecondAd;
    }

    /**
     * Same steps as setFirstAd, for the second holder and what 150017.
     */
    final void setSecondAd(NativeAd secondAd) {
        this.mSecondAd = secondAd;
        try {
            // Load the ad images into the holder
            if (null == mSecondBitmapHolder) {
                mSecondBitmapHolder = new NativeAdBitmapHolder();
            }

            if (null == mSecondAd) {
                mSecondBitmapHolder.clearCache();
            } else {

                if (mSecondAd.getBannerUrl() != null) {
                    d_2.a().a(mSecondAd.getBannerUrl(), new SecondBannerLoadListener(this));
                }
                if (mSecondAd.getIconUrl() != null) {

                    d_2.a().a(mSecondAd.getIconUrl(), new SecondIconLoadListener(this));
                }
            }
            // Notify listeners that the second ad is set
            if (mSecondAd != null) {
                Message message = new Message();
                message.what = 150017;
                LockScreenCallBackManager.getInstance().dispatch(150000, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final NativeAdBitmapHolder getFirstBitmapHolder() {
        return mFirstBitmapHolder;
    }

}
