/*
 * Typed listener for parsed data and for connection active-state changes.
 */
package com.cynonex.mobile.libp2sp.core.listener;

/**
 * 消息监听，在网络线程上回调
 */
public interface IDataListener<T> {
    void onReceiveData(T data);

    void onActiveChanged(boolean isActive);
}
