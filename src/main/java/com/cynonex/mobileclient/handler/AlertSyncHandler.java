/*
 * Data handler whose parse step ignores the received bytes and always returns the fixed string
 * 504.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

/**
 * 警钟同步
 */
public class AlertSyncHandler extends AbsDataHandler {
    private static final String TAG = AlertSyncHandler.class.getSimpleName();

    @Override
    protected String parseData(byte[] bytes) {
        return "504";
    }
}
