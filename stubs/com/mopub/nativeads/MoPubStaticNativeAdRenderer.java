package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): inflates the binder's layout and fills its title and call-to-action texts.
 */
public class MoPubStaticNativeAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    void renderAdView(View view, StaticNativeAd ad) {
        View title = view.findViewById(viewBinder.titleId);
        if (title instanceof TextView) {
            ((TextView) title).setText(ad.getTitle());
        }
        View cta = view.findViewById(viewBinder.callToActionId);
        if (cta instanceof TextView) {
            ((TextView) cta).setText(ad.getCallToAction());
        }
    }
}
