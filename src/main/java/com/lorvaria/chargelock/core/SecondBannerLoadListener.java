package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image-load listener that stores the finished bitmap as the second ad's banner in the
 * AdInfoHolder.
 */
final class SecondBannerLoadListener extends SimpleImageLoadingListener {
    private AdInfoHolder holder;

    SecondBannerLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The field is read when the load completes, not when the listener is created.
        holder.mSecondBitmapHolder.setBanner(bitmap);
    }
}
