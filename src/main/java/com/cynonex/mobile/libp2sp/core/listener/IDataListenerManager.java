/*
 * Registration contract for raw-typed data listeners, implemented by AbsDataHandler.
 */
package com.cynonex.mobile.libp2sp.core.listener;

public interface IDataListenerManager {
    void addListener(IDataListener l);

    void removeListener(IDataListener l);
}
