package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;

final class FirstIconLoadListener implements com.nostra13.universalimageloader.core.d.a {
    private AdInfoHolder holder;

    FirstIconLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    /**
     * A late icon from an earlier first ad also lands here.
     */
    @Override
    public final void a(Bitmap bitmap) {
        holder.mFirstBitmapHolder.setIcon(bitmap);
    }
}
