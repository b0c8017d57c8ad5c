package com.lorvaria.chargelock.core;

import android.graphics.Bitmap;

final class SecondIconLoadListener implements com.nostra13.universalimageloader.core.d.a {
    private AdInfoHolder holder;

    SecondIconLoadListener(AdInfoHolder holder) {
        this.holder = holder;
    }

    /**
     * Sets the icon on whichever second holder the field holds now.
     */
    @Override
    public final void a(Bitmap bitmap) {
        holder.mSecondBitmapHolder.setIcon(bitmap);
    }

}
