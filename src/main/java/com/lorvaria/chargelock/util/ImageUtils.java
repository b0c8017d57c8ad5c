/*
 * Turns a Drawable into a Bitmap. A BitmapDrawable's own bitmap is reused; anything else is drawn
 * into a new ARGB_8888 bitmap. init should run first so drawables without an intrinsic size get
 * the launcher's large icon size; otherwise 96 px is used.
 */
package com.lorvaria.chargelock.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片相关的工具类
 */
public final class ImageUtils {
    /**
     * Side in pixels for drawables without an intrinsic size; set by init to the launcher icon
     * size.
     */
    private static int sDefaultSize = 96;

    /**
     * Only a positive launcher icon size replaces the default.
     */
    public static void init(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getLauncherLargeIconSize() > 0) {
            sDefaultSize = am.getLauncherLargeIconSize();
        }
    }

    /**
     * 将Drawable转换为Bitmap，null返回null
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The drawable's own bitmap is returned, not a copy, so changing or recycling it affects
        // the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Example: a drawable reporting an intrinsic width of -1 gets sDefaultSize, such as 96.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : sDefaultSize;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : sDefaultSize;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new bounds stay on the drawable after this call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private ImageUtils() {
    }
}
