package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;

final class SecondBannerLoadListener implements com.nostra13.universalimageloader.core.d.a {
    private AdInfoHolder holder;

    SecondBannerLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    /**
     * Writes whatever bitmap arrives, with no check against the current second ad.
     */
    @Override
    public final void a(Bitmap bitmap) {
        holder.mSecondBitmapHolder.setBanner(bitmap);
    }
}
