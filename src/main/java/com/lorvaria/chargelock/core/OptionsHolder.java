package com.lorvaria.chargelock.core;

import com.nostra13.universalimageloader.core.c_2;

/**
 * Both stay null until set; LockScreenManager then builds fresh defaults on each read.
 */
final class OptionsHolder {
    // Load picture configuration information
    private c_2 mPrimaryOptions;
    private c_2 mFallbackOptions;

    final c_2 getPrimaryOptions() {
        return mPrimaryOptions;
    }

    final void setPrimaryOptions(c_2 options) {
        this.mPrimaryOptions = options;
    }

    final c_2 getFallbackOptions() {
        return mFallbackOptions;
    }

    final void setFallbackOptions(c_2 mFallbackOptions) {
        this.mFallbackOptions = mFallbackOptions;
    }
}
