/*
 * Disk-cache file namer that keeps the URL's file extension on the hash-based name from the parent
 * class, and appends ".jpg" otherwise.
 */
package com.lorvaria.chargelock.image;

import android.net.Uri;
import android.text.TextUtils;

import com.lorvaria.chargelock.util.FileUtils;

/**
 * <p>The name of the picture generator, which generates the picture name according to the picture URL
 */
public final class ImageFileNameGenerator extends com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator {

    @Override
    public final String generate(String imageUri) {
        if (imageUri != null && !TextUtils.isEmpty(imageUri)) {
            String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
            if (lastPathSegment != null) {
                String fileExtension = FileUtils.getExtension(lastPathSegment);
                // An extension counts only when getExtension returns something other than the
                // whole last path segment. When the segment yields no extension, or the URI has no
                // path, the ".jpg" branch below is used.
                if (fileExtension != null && !fileExtension.equals(lastPathSegment)) {
                    return super.generate(imageUri) + "." + fileExtension;
                }
            }
        }
        return super.generate(imageUri) + ".jpg";
    }
}
