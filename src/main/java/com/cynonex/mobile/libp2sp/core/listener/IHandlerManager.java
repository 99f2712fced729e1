/*
 * Contract for registering, removing and looking up the handler of a short message type.
 */
package com.cynonex.mobile.libp2sp.core.listener;

public interface IHandlerManager {
    void putHandler(short type, IDataHandler handler);

    void removeHandler(short type);

    IDataHandler getHandler(short type);
}
