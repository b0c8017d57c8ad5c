package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image-load listener that stores the finished bitmap as the second ad's icon in the AdInfoHolder.
 */
final class SecondIconLoadListener extends SimpleImageLoadingListener {
    private AdInfoHolder holder;

    SecondIconLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Only successful loads reach this method, so a failed load leaves the previous icon in
        // place.
        holder.mSecondBitmapHolder.setIcon(bitmap);
    }

}
