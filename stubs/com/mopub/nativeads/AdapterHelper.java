package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): builds the view of a loaded native ad.
 */
public final class AdapterHelper {
    public AdapterHelper(Context context, int start, int interval) {
    }

    public final View getAdView(View convertView, ViewGroup parent, NativeAd ad) {
        View view = convertView != null ? convertView : ad.createAdView(parent);
        ad.renderAdView(view);
        return view;
    }
}
