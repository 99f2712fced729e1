/*
 * Base for per-type message handlers, whose subclasses turn a raw body into T. Each incoming body
 * is parsed once, and that single result goes to every registered listener, as does each
 * active-state change. The copy-on-write list lets listeners be added or removed while a delivery
 * loop is running.
 */
package com.cynonex.mobile.libp2sp.core;

import com.cynonex.mobile.libp2sp.core.listener.IDataHandler;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.core.listener.IDataListenerManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 把消息体解析为 T，再交给每个监听
 */
public abstract class AbsDataHandler<T> implements IDataHandler, IDataListenerManager {

    private final List<IDataListener<T>> mListeners = new CopyOnWriteArrayList<>();

    protected abstract T parseData(byte[] bytes);

    @Override
    public void handle(byte[] body) {
        T data = parseData(body);
        for (IDataListener<T> l : mListeners) {
            l.onReceiveData(data);
        }
    }

    @Override
    public void onActiveChanged(boolean isActive) {
        for (IDataListener<T> l : mListeners) {
            l.onActiveChanged(isActive);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addListener(IDataListener l) {
        // Null and already registered listeners are ignored, so each listener gets one callback
        // per event.
        if (null != l && !mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    @Override
    public void removeListener(IDataListener l) {
        mListeners.remove(l);
    }
}
