/*
 * Data handler whose parse step ignores the received bytes and always returns the fixed string
 * 302.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

/**
 * 挂钟响铃
 */
public class ClockRingHandler extends AbsDataHandler {
    private static final String TAG = ClockRingHandler.class.getSimpleName();

    @Override
    protected String parseData(byte[] bytes) {
        return "302";
    }
}
