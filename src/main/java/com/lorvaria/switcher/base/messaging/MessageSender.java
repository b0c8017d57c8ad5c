/*
 * Broadcasts Android messages to registered Handlers through a HandlerMessageDispatcher. Handlers
 * are added under the catch-all key, so each one receives every message whatever its what value,
 * and removal targets that same key.
 */
package com.lorvaria.switcher.base.messaging;

import android.os.Handler;
import android.os.Message;

import com.lorvaria.switcher.base.observer.HandlerMessageDispatcher;

public class MessageSender {


    private HandlerMessageDispatcher dispatcher = new HandlerMessageDispatcher();

    /**
     * 监听消息
     */
    public final void addHandler(Handler handler) {
        if (handler != null && dispatcher != null) {
            dispatcher.addListener(handler);
        }
    }

    /**
     * 取消监听
     */
    public final void removeHandler(Handler handler) {
        if (dispatcher != null) {
            dispatcher.removeListener(Integer.MIN_VALUE, handler);
        }
    }

    public final void sendMessage(int what) {
        if (dispatcher != null) {
            // The what value doubles as the dispatch key; the dispatcher posts a copy per handler,
            // so this object itself is never queued.
            Message message = new Message();
            message.what = what;
            dispatcher.dispatch(what, message);
        }
    }

    public final void sendMessage(Message msg) {
        if(msg != null && dispatcher != null){
            dispatcher.dispatch(msg.what,msg);
        }
    }

}
