/*
 * Wraps one Netty Channel as a core Connection and maps its checks onto that channel: closed means
 * not open, and connected means active. send() refuses to write unless the channel is active, and
 * close() closes the channel.
 */
package com.cynonex.mobile.libp2sp.netty;

import com.cynonex.mobile.libp2sp.core.Connection;
import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;

import io.netty.channel.Channel;

import java.io.IOException;

public class NettyConnection extends Connection {

    private static final String TAG = NettyConnection.class.getSimpleName();

    private Channel mSession = null;

    public NettyConnection(String host, int port, Channel session) {
        super(host, port);
        this.mSession = session;
    }

    @Override
    public void send(Message msg) throws NotConnectedException {
        if (!isConnected()) {
            throw new NotConnectedException();
        } else {
            // writeAndFlush is asynchronous and its returned future is discarded, so a write that
            // fails later is not reported to the caller.
            mSession.writeAndFlush(msg);
        }
    }

    @Override
    public boolean isClosed() {
        return !mSession.isOpen();
    }

    @Override
    public boolean isConnected() {
        return mSession.isActive();
    }

    @Override
    public void close() throws IOException {
        mSession.close();
    }

    public Channel getSession() {
        return mSession;
    }
}
