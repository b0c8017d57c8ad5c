package com.lorvaria.switcher.switcher.fullscreen;

import com.lorvaria.switcher.base.observer.HandlerMessageDispatcher;

/**
 * The process-wide dispatcher of switch and item-list messages. Handlers register with
 * addListener(1, handler) and messages go out with dispatch(1, msg).
 */
public final class FullScreenDispatcher extends HandlerMessageDispatcher {

    private static FullScreenDispatcher instance;

    public static synchronized FullScreenDispatcher getInstance() {
        if (instance == null) {
            instance = new FullScreenDispatcher();
        }
        return instance;
    }

    private FullScreenDispatcher() {
    }
}
