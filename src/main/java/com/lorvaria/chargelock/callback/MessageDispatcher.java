/*
 * Weak-reference publish/subscribe hub keyed by int message type. register appends a WeakReference
 * to the list for the type, and dispatch collects the subscribers of that type plus those of
 * Integer.MIN_VALUE and passes each live one to onDispatch. All public methods synchronize on the
 * dispatcher.
 */
package com.lorvaria.chargelock.callback;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * 订阅消息分发中心
 */
public abstract class MessageDispatcher<C, V> {
    /**
     * Created lazily on the first register and set back to null by clear. Dead references are
     * skipped during dispatch but are only removed by unregister or clear.
     */
    private SparseArray<ArrayList<WeakReference<C>>> mCallbacks;

    /**
     * 订阅回调
     *
     * @param broadcastType
     * @param c
     */
    public final synchronized void register(int broadcastType, C c) {
        if (c == null) {
            return;
        }
        if (mCallbacks == null) {
            mCallbacks = new SparseArray<>();
        }
        ArrayList<WeakReference<C>> receivers = mCallbacks.get(broadcastType);
        if (receivers == null) {
            receivers = new ArrayList<>();
            mCallbacks.put(broadcastType, receivers);
        }

        // Registering the same object twice adds two references, so it is called twice per
        // dispatch until unregistered.
        receivers.add(new WeakReference<>(c));
    }

    /**
     * 注销订阅
     *
     * @param broadcastType
     * @param c
     */
    public synchronized void unregister(int broadcastType, C c) {
        if (c == null || mCallbacks == null) {
            return;
        }
        ArrayList<WeakReference<C>> receivers = mCallbacks.get(broadcastType);
        if (receivers != null) {
            // The loop walks backward so removing an entry does not shift the entries still to be
            // checked. It removes every reference to c.
            for (int i = receivers.size() - 1; i >= 0; i--) {
                WeakReference<C> ref = receivers.get(i);
                if (ref != null && c == ref.get()) {
                    receivers.remove(ref);
                }
            }
        }
    }

    /**
     * 分发对应订阅事件
     *
     * @param broadcastType
     * @param v
     */
    public final synchronized void dispatch(int broadcastType, V v) {
        dispatchTo(broadcastType, v);
    }

    /**
     * 派发消息
     *
     * @param broadcastType
     * @param v
     */
    private synchronized void dispatchTo(int broadcastType, V v) {
        if (v == null || mCallbacks == null) {
            return;
        }
        // Insertion order is kept, so type-specific subscribers are called before the
        // Integer.MIN_VALUE subscribers.
        LinkedHashSet<WeakReference<C>> targets = new LinkedHashSet<>();
        ArrayList<WeakReference<C>> receivers;
        receivers = mCallbacks.get(broadcastType);
        if (receivers != null) {
            targets.addAll(receivers);
        }

        if (broadcastType != Integer.MIN_VALUE) { // Subscribers of Integer.MIN_VALUE receive every type
            receivers = mCallbacks.get(Integer.MIN_VALUE);
            if (receivers != null) {
                targets.addAll(receivers);
            }
        }
        for (WeakReference<C> ref : targets) {
            if (ref != null) {
                C c = ref.get();
                if (c != null) {
                    onDispatch(c, v);
                }
            }
        }
    }


    /**
     * 清空所有订阅
     */
    public final synchronized void clear() {
        // After clearing, the next register builds a new map.
        if (mCallbacks != null) {
            mCallbacks.clear();
            mCallbacks = null;
        }
    }

    /**
     * 通知订阅者
     *
     * @param subscriber
     * @param message
     */
    protected abstract void onDispatch(C subscriber, V message);

}
