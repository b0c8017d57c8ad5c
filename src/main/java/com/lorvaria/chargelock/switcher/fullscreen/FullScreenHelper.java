package com.lorvaria.chargelock.switcher.fullscreen;

import android.os.Message;

import com.lorvaria.chargelock.callback.HandlerMessageDispatcher;

/**
 * Carries switch state changes (what 1, arg1 type, arg2 state) from the toggles to the switch
 * containers registered under key 1.
 */
public final class FullScreenHelper extends HandlerMessageDispatcher {
    private static FullScreenHelper sInstance;

    private FullScreenHelper() {
    }

    public static synchronized FullScreenHelper getInstance() {
        if (sInstance == null) {
            sInstance = new FullScreenHelper();
        }
        return sInstance;
    }

    /**
     * Each registered handler gets its own copy of msg.
     */
    public final void sendMessage(int type, Message msg) {
        dispatch(type, msg);
    }

    /**
     * Drops every registration; the next getInstance starts empty.
     */
    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.clear();
            sInstance = null;
        }
    }
}
