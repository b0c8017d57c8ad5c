package com.lorvaria.chargelock.ad;

import android.graphics.Bitmap;

/**
 * Banner and icon bitmaps loaded for one native ad.
 */
public final class NativeAdBitmapHolder {
    private Bitmap mBanner;
    private Bitmap mIcon;

    public Bitmap getBanner() {
        return mBanner;
    }

    public void setBanner(Bitmap banner) {
        this.mBanner = banner;
    }

    public Bitmap getIcon() {
        return mIcon;
    }

    public void setIcon(Bitmap icon) {
        this.mIcon = icon;
    }

    /**
     * Drops both bitmaps; they are not recycled, since views may still draw them.
     */
    public void clearCache() {
        mBanner = null;
        mIcon = null;
    }
}
