/*
 * Delivers each dispatched Message by posting a fresh copy to every live subscribing Handler.
 */
package com.lorvaria.chargelock.callback;

import android.os.Handler;
import android.os.Message;

/**
 * 基于Handler实现的分发中心
 */
public class HandlerMessageDispatcher extends MessageDispatcher<Handler, Message> {
    @Override
    protected final void onDispatch(Handler handler, Message msg) {
        if ((handler != null) && (msg != null)) {
            // Each handler gets its own copy because one Message instance cannot sit in two
            // queues, and the caller's message stays free to reuse.
            Message m = Message.obtain();
            m.copyFrom(msg);
            handler.sendMessageDelayed(m, 0);
        }
    }

    /**
     * 广播app事件
     */
    public final synchronized void notifyAppEvent() {
        // Subscribers to type 180000, plus the Integer.MIN_VALUE subscribers, each get a copy.
        Message msg = Message.obtain();
        msg.what = 180024;
        dispatch(180000, msg);
    }
}
