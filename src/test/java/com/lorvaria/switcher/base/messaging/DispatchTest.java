/*
 * Checks three dispatchers by recording, on the main looper, each message that reaches a named
 * Handler. The sender reaches its handler for both int and Message sends. A keyed listener gets
 * only its key, ahead of the catch-all, and a null message is not delivered. The chargelock
 * dispatcher stops a keyed handler after unregister and all handlers after clear.
 */
package com.lorvaria.switcher.base.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.switcher.base.observer.HandlerMessageDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Keyed and catch-all dispatch of the app's MessageSender/ListenerRegistry and the SDK's MessageDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    /**
     * Records name:what, in order of handling, for every recorder.
     */
    private final List<String> seen = new ArrayList<>();

    private Handler recorder(final String name) {
        // Bound to the main looper, so nothing is recorded until the test idles it.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(name + ":" + msg.what);
            }
        };
    }

    private static Message message(int what) {
        Message msg = new Message();
        msg.what = what;
        return msg;
    }

    @Test
    public void senderReachesEveryAddedHandlerWithEachMessage() {
        MessageSender sender = new MessageSender();
        Handler a = recorder("a");
        sender.addHandler(a);
        sender.sendMessage(10101);
        sender.sendMessage(message(10201));
        shadowOf(Looper.getMainLooper()).idle();
        // Both sends arrive, in send order, with the what values given.
        assertEquals("[a:10101, a:10201]", seen.toString());
    }

    @Test
    public void registryGivesKeyedListenersTheirKeyAndCatchAllEveryKey() {
        HandlerMessageDispatcher dispatcher = new HandlerMessageDispatcher();
        Handler all = recorder("all");
        Handler one = recorder("one");
        dispatcher.addListener(all);
        dispatcher.addListener(1, one);
        dispatcher.dispatch(1, message(5));
        dispatcher.dispatch(2, message(6));
        dispatcher.dispatch(1, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Key 1 reaches the keyed listener before the catch-all; key 2 reaches only the catch-all;
        // the null message reaches neither.
        assertEquals("[one:5, all:5, all:6]", seen.toString());
    }

    @Test
    public void lockDispatcherStopsAfterUnregisterAndClear() {
        com.lorvaria.chargelock.callback.HandlerMessageDispatcher dispatcher =
                new com.lorvaria.chargelock.callback.HandlerMessageDispatcher();
        Handler all = recorder("all");
        Handler lock = recorder("lock");
        // Integer.MIN_VALUE is the key the catch-all handler is registered under.
        dispatcher.register(Integer.MIN_VALUE, all);
        dispatcher.register(160000, lock);
        dispatcher.dispatch(160000, message(160016));
        dispatcher.notifyAppEvent();
        dispatcher.unregister(160000, lock);
        dispatcher.dispatch(160000, message(160017));
        dispatcher.clear();
        dispatcher.dispatch(160000, message(160018));
        shadowOf(Looper.getMainLooper()).idle();
        // notifyAppEvent reaches the catch-all with what 180024. After unregister only the
        // catch-all gets 160017, and after clear 160018 reaches no handler.
        assertEquals("[lock:160016, all:160016, all:180024, all:160017]", seen.toString());
    }
}
