package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (not rebuilt): load, click and impression events.
 */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
