package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK (not rebuilt): shows the bound ad's title in place
 * of its media.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        if (nativeAd != null) {
            TextView text = new TextView(getContext());
            text.setText(nativeAd.getAdTitle());
            addView(text);
        }
    }
}
