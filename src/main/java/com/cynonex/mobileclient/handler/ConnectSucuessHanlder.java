/*
 * Data handler whose parse step ignores the incoming bytes and returns null, so no payload is
 * produced.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

/**
 * 手机与设备连接成功的回调
 */
public class ConnectSucuessHanlder extends AbsDataHandler<String> {
    private static final String TAG = ConnectSucuessHanlder.class.getSimpleName();

    @Override
    protected String parseData(byte[] bytes) {
        return null;
    }

}
