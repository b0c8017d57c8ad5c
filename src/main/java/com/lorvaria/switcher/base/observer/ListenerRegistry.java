/*
 * Keeps listeners in per-key lists of weak references and passes each dispatched value to the live
 * ones through the subclass's onDispatch. Integer.MIN_VALUE acts as a catch-all key, and its
 * listeners are added to every dispatch. Every public method is synchronized on the registry, so
 * registration, removal and dispatch do not interleave.
 */
package com.lorvaria.switcher.base.observer;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 分发泛型数据给注册过相应key的Listener.
 * Listener自动转为弱引用(方便回收)
 *
 * @param C 接收对象
 * @param V 结构对象
 */
public abstract class ListenerRegistry<C, V> {

    /**
     * Created lazily on the first add; while it is null, dispatch and removal do nothing.
     */
    private SparseArray<ArrayList<WeakReference<C>>> listenersByKey;

    /** Integer.MIN_VALUE 的 Listener 接收所有 key 的数据 */
    public final synchronized void addListener(C listener) {
        addListener(Integer.MIN_VALUE, listener);
    }

    public final synchronized void addListener(int key, C listener) {
        if (listener != null) {

            if (listenersByKey == null) {
                listenersByKey = new SparseArray<>();
            }

            ArrayList<WeakReference<C>> arrayList = listenersByKey.get(key);

            if (arrayList == null) {
                arrayList = new ArrayList<>();
                listenersByKey.put(key, arrayList);
            }

            // Each call wraps the listener in a new WeakReference without checking for duplicates,
            // so adding the same listener twice makes it receive each value twice.
            arrayList.add(new WeakReference<>(listener));
        }
    }

    /** Removes every reference to the listener under that key. */
    public final synchronized void removeListener(int key, C listener) {
        ArrayList<WeakReference<C>> arrayList = listenersByKey != null ? listenersByKey.get(key) : null;
        if (arrayList != null) {
            // Walks backward so that removing index i does not shift the entries still to be
            // checked.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                if (arrayList.get(i).get() == listener) {
                    arrayList.remove(i);
                }
            }
        }
    }

    public final synchronized void dispatch(int key, V v) {
        notifyListeners(key, v);
    }

    private synchronized void notifyListeners(int key, V v) {
        if (v != null) {
            LinkedHashSet<WeakReference<C>> linkedHashSet = null;
            if (listenersByKey != null) {
                // The set keeps insertion order, so exact-key listeners run before catch-all ones;
                // it only merges the same WeakReference object, not two references to one
                // listener.
                linkedHashSet = new LinkedHashSet<>();
                ArrayList<WeakReference<C>> arrayList = listenersByKey.get(key);
                if (arrayList != null) {
                    linkedHashSet.addAll(arrayList);
                }

                // For the MIN_VALUE key the first lookup has already collected the catch-all list.
                if (key != Integer.MIN_VALUE) {
                    arrayList = listenersByKey.get(Integer.MIN_VALUE);
                    if (arrayList != null) {
                        linkedHashSet.addAll(arrayList);
                    }
                }
            }

            if (linkedHashSet != null) {
                Iterator<WeakReference<C>> it = linkedHashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    WeakReference<C> next = it.next();
                    if (next == null) {
                        continue;
                    }
                    // References whose listener has been collected are skipped but stay in the
                    // lists.
                    C listener = next.get();
                    if (listener != null) {
                        onDispatch(listener, v);
                    }
                }
            }

        }
    }

    protected abstract void onDispatch(C observer, V v);
}
