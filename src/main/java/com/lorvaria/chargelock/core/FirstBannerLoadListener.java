package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;

final class FirstBannerLoadListener implements com.nostra13.universalimageloader.core.d.a {
    private AdInfoHolder holder;

    FirstBannerLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    /**
     * Reads the holder field when called, so late results still land.
     */
    @Override
    public final void a(Bitmap bitmap) {
        holder.mFirstBitmapHolder.setBanner(bitmap);
    }
}
