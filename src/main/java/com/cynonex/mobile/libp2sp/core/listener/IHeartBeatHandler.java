/*
 * Callback that sends a heartbeat through the sender it is given.
 */
package com.cynonex.mobile.libp2sp.core.listener;

public interface IHeartBeatHandler {
    void onSendHeartBeat(IMessageSender sender);
}
