/*
 * Data handler whose parse step ignores the received bytes and always returns the fixed string
 * 304.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

/**
 * 挂钟同步
 */
public class ClockSyncHandler extends AbsDataHandler {
    private static final String TAG = ClockSyncHandler.class.getSimpleName();

    @Override
    protected String parseData(byte[] bytes) {
        return "304";
    }
}
