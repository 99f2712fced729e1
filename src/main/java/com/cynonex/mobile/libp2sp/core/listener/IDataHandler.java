/*
 * Receives the raw bodies of one message type and the connection's active-state changes.
 */
package com.cynonex.mobile.libp2sp.core.listener;

/**
 * 处理某一类型的消息体
 */
public interface IDataHandler {
    void handle(byte[] body);

    void onActiveChanged(boolean isActive);
}
