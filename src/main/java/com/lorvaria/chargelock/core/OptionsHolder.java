/*
 * Plain holder for the primary and fallback image display options. Either may be null, and in that
 * case LockScreenManager's getters build default options that cache in memory and on disk.
 */
package com.lorvaria.chargelock.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

final class OptionsHolder {
    // Load picture configuration information
    private DisplayImageOptions mPrimaryOptions;
    private DisplayImageOptions mFallbackOptions;

    final DisplayImageOptions getPrimaryOptions() {
        return mPrimaryOptions;
    }

    final void setPrimaryOptions(DisplayImageOptions options) {
        this.mPrimaryOptions = options;
    }

    final DisplayImageOptions getFallbackOptions() {
        return mFallbackOptions;
    }

    final void setFallbackOptions(DisplayImageOptions mFallbackOptions) {
        this.mFallbackOptions = mFallbackOptions;
    }
}
