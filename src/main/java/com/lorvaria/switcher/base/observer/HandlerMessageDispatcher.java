/*
 * Delivers a message to a Handler by posting a fresh copy taken from Message.obtain, so one source
 * message can be queued on several handlers.
 */
package com.lorvaria.switcher.base.observer;

import android.os.Handler;
import android.os.Message;

public class HandlerMessageDispatcher extends ListenerRegistry<Handler,Message> {

    @Override
    protected final void onDispatch(Handler handler,Message message) {
        if (handler != null && message != null) {
            Message copy = Message.obtain();
            copy.copyFrom(message);
            handler.sendMessageDelayed(copy, 0);
        }
    }

}
