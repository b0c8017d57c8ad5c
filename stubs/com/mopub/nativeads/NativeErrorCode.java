package com.mopub.nativeads;

/**
 * Stand-in for the MoPub native ads SDK (not rebuilt): why a native request failed (the stand-in never fails).
 */
public enum NativeErrorCode {
}
