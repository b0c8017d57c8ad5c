/*
 * Caches the host app's icon and label, both looked up from the context's own package name.
 * LockScreenManager fills it once during init and then serves them to the lock screen.
 */
package com.lorvaria.chargelock.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Icon and name of the current app
 */
class LockScreenCurrentAppInfo implements Serializable {
    private Drawable mCurrentAppIcon;
    private String mCurrentAppName;

    /**
     * The lookup happens only when this is called, and the setters can later replace either value.
     */
    void initAppInfo(Context context) {
        String packageName = context.getPackageName();
        mCurrentAppIcon = android.support.constraint.solver.widgets.AppUtils.getAppIcon(context, packageName);
        mCurrentAppName = android.support.constraint.solver.widgets.AppUtils.getAppLabel(context, packageName);
    }

    Drawable getCurrentAppIcon() {
        return mCurrentAppIcon;
    }

    public void setCurrentAppIcon(Drawable mCurrentAppIcon) {
        this.mCurrentAppIcon = mCurrentAppIcon;
    }

    String getCurrentAppName() {
        return mCurrentAppName;
    }

    void setCurrentAppName(String mCurrentAppName) {
        this.mCurrentAppName = mCurrentAppName;
    }
}
