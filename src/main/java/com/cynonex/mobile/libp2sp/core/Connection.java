/*
 * Abstract connection to a host and port fixed at construction. Subclasses supply sending, state
 * checks and closing, and send signals the lack of a connection by throwing NotConnectedException.
 */
package com.cynonex.mobile.libp2sp.core;

import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;

import java.io.Closeable;
import java.io.IOException;

/**
 * 一条到服务器的连接
 */
public abstract class Connection implements Closeable {
    private final String mHost;
    private final int mPort;

    public Connection(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }

    public abstract void send(Message msg) throws NotConnectedException;

    public abstract boolean isClosed();

    public abstract boolean isConnected();

    @Override
    public abstract void close() throws IOException;
}
