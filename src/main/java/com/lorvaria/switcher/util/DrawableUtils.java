/*
 * Small drawable helpers: a fixed three-dp size in pixels and a tint wrapper built on
 * DrawableCompat.
 */
package com.lorvaria.switcher.util;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

    private static float density = 1.0F;

    public static int getThreeDpInPx() {
        // With density 1.0 this is (int)(3.0 + 0.5) = 3; adding 0.5 rounds to the nearest pixel.
        return (int)(density * 3.0F + 0.5F);
    }

    /**
     * 用户填充Drawable主题色
     */
    public static Drawable tintDrawable(Drawable drawable, int tintColor) {
        // Callers must use the returned drawable, because the tint is set on this wrapped one.
        Drawable tmpDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tmpDrawable, tintColor);
        return tmpDrawable;
    }
}
