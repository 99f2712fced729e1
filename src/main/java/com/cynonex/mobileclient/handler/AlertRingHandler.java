/*
 * Data handler whose parse step ignores the received bytes and always returns the fixed string
 * 502.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

/**
 * 警钟响铃
 */
public class AlertRingHandler extends AbsDataHandler {
    private static final String TAG = AlertRingHandler.class.getSimpleName();

    @Override
    protected String parseData(byte[] bytes) {
        return "502";
    }
}
