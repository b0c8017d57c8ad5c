/*
 * Image-load listener that stores the finished bitmap as the first ad's banner in the
 * AdInfoHolder.
 */
package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FirstBannerLoadListener extends SimpleImageLoadingListener {
    private AdInfoHolder holder;

    FirstBannerLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap is written into whatever first holder the AdInfoHolder has when the load
        // completes.
        holder.mFirstBitmapHolder.setBanner(bitmap);
    }
}
