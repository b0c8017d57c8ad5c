/*
 * Process-wide singleton dispatcher that lets lock-screen components subscribe Handlers by message
 * type. Code elsewhere dispatches to it.
 */
package com.lorvaria.chargelock.callback;

import android.os.Handler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LockScreenCallBackManager extends HandlerMessageDispatcher {

    private static LockScreenCallBackManager sInstance;

    @Retention(RetentionPolicy.SOURCE)
    public @interface CallBackType {
    }

    private LockScreenCallBackManager() {

    }

    public static LockScreenCallBackManager getInstance() {
        if (sInstance == null) {
            synchronized (LockScreenCallBackManager.class) {
                if (sInstance == null) {
                    sInstance = new LockScreenCallBackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册监听
     *
     * @param broadcastType 消息类型
     * @param handler
     */
    public final synchronized void addHandler(@CallBackType int broadcastType, Handler handler) {
        // Registration holds the handler only weakly, so the caller must keep a strong reference
        // to it for as long as it should receive messages.
        super.register(broadcastType, handler);
    }

}
