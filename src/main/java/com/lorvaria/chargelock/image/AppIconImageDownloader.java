/*
 * Image decoder used by the image loader. It turns "application_icon" URIs into the installed
 * app's icon bitmap, taking the package name from the URI host. Any other URI, or an icon lookup
 * that yields no bitmap, falls through to the standard decoder.
 */
package com.lorvaria.chargelock.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.constraint.solver.widgets.AppUtils;
import android.text.TextUtils;

import com.lorvaria.chargelock.util.ImageUtils;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

/**
 * Decodes application_icon URIs into the icon of the app named by the host,
 * other URIs go to the default decoder
 */
public final class AppIconImageDownloader extends BaseImageDecoder {

    private Context context;

    public AppIconImageDownloader(Context context) {
        // The true argument turns on the base decoder's logging.
        super(true);
        this.context = context;
    }

    @Override
    public final Bitmap decode(ImageDecodingInfo decodingInfo) throws IOException {
        Bitmap bitmap = null;
        if (context != null && decodingInfo != null) {

            String uri = decodingInfo.getImageUri();
            if (uri != null && !TextUtils.isEmpty(uri)) {
                String scheme = Uri.parse(uri).getScheme();
                boolean isApplicationIcon = scheme != null && scheme.equals("application_icon");
                if (isApplicationIcon) {
                    String packageName = Uri.parse(uri).getHost();
                    if (packageName != null && !TextUtils.isEmpty(packageName)) {
                        bitmap = ImageUtils.drawableToBitmap(AppUtils.getAppIcon(context, packageName));
                    }
                }
            }
        }
        if (bitmap == null) {
            // This also covers an application_icon URI with an empty host, which the standard
            // decoder then handles.
            bitmap = super.decode(decodingInfo);
        }
        return bitmap;
    }
}
