package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): a loaded native ad with its renderer; a click on its view goes to the event listener.
 */
public class NativeAd {
    private final Context context;
    private final StaticNativeAd baseNativeAd;
    private final MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeEventListener eventListener;

    NativeAd(Context context, StaticNativeAd baseNativeAd, MoPubStaticNativeAdRenderer renderer) {
        this.context = context;
        this.baseNativeAd = baseNativeAd;
        this.renderer = renderer;
    }

    public final BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public final void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        this.eventListener = listener;
    }

    final View createAdView(ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    /**
     * Unlike the MoPub SDK, this stub never calls onImpression, and a click only reaches the event
     * listener; it opens no click destination.
     */
    final void renderAdView(View view) {
        renderer.renderAdView(view, baseNativeAd);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClick(v);
                }
            }
        });
    }

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }
}
