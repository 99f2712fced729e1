/*
 * Checked exception with the fixed message "not connected", declared by the send methods.
 */
package com.cynonex.mobile.libp2sp.core.exception;

/**
 * 未连接时发送消息
 */
public class NotConnectedException extends Exception {
    public NotConnectedException() {
        super("not connected");
    }
}
