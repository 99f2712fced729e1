/*
 * Sends one framed message, and throws NotConnectedException when no connection is up.
 */
package com.cynonex.mobile.libp2sp.core.listener;

import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;

public interface IMessageSender {
    void send(Message msg) throws NotConnectedException;
}
