package com.mopub.nativeads;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): the network ad behind a NativeAd.
 */
public abstract class BaseNativeAd {
}
