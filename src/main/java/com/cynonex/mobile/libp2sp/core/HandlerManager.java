/*
 * Process-wide singleton that maps a short message type to one handler and passes each message
 * body to the handler registered for its type. Registering a type again replaces the earlier
 * handler, and a message whose type has no handler is dropped without notice. Active-state changes
 * go to every registered handler. The concurrent map lets network and UI threads register handlers
 * and dispatch messages at the same time.
 */
package com.cynonex.mobile.libp2sp.core;

import com.cynonex.mobile.libp2sp.core.listener.IDataHandler;
import com.cynonex.mobile.libp2sp.core.listener.IHandlerManager;
import com.cynonex.mobile.libp2sp.core.listener.IMessageDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 消息类型到处理者的映射，并把消息分发给对应的处理者
 */
public final class HandlerManager implements IHandlerManager, IMessageDispatcher {
    private static final HandlerManager sInstance = new HandlerManager();

    private final Map<Short, IDataHandler> mHandlers = new ConcurrentHashMap<>();

    public static HandlerManager getInstance() {
        return sInstance;
    }

    private HandlerManager() {
    }

    @Override
    public void putHandler(short type, IDataHandler handler) {
        mHandlers.put(type, handler);
    }

    @Override
    public void removeHandler(short type) {
        mHandlers.remove(type);
    }

    @Override
    public IDataHandler getHandler(short type) {
        return mHandlers.get(type);
    }

    @Override
    public void dispatch(Message msg) {
        IDataHandler handler = mHandlers.get(msg.getType());
        if (null != handler) {
            handler.handle(msg.getBody());
        }
    }

    @Override
    public void dispatchActiveChanged(boolean isActive) {
        for (IDataHandler handler : mHandlers.values()) {
            handler.onActiveChanged(isActive);
        }
    }
}
