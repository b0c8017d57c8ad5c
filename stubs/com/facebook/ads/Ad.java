package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (not rebuilt): the ad type handed to AdListener.
 */
public interface Ad {
    void loadAd();
}
