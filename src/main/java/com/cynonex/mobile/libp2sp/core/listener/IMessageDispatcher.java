/*
 * Contract for routing one decoded message and for broadcasting connection active-state changes.
 */
package com.cynonex.mobile.libp2sp.core.listener;

import com.cynonex.mobile.libp2sp.core.Message;

public interface IMessageDispatcher {
    void dispatch(Message msg);

    void dispatchActiveChanged(boolean isActive);
}
