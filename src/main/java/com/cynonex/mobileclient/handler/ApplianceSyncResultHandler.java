/*
 * Decodes received bytes into an ElectricInfoListMsg protobuf message holding the appliance list.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.ElectricInfoListPro;

/**
 * 同步家电信息
 */
public class ApplianceSyncResultHandler extends AbsDataHandler<ElectricInfoListPro.ElectricInfoListMsg> {
    private static final String TAG = ApplianceSyncResultHandler.class.getSimpleName();

    @Override
    protected ElectricInfoListPro.ElectricInfoListMsg parseData(byte[] bytes) {

        ElectricInfoListPro.ElectricInfoListMsg msg = null;

        // Null input skips parsing and returns null, though the console line below is still
        // printed.
        if (null == bytes) {
            msg = null;
        } else {
            try {
                msg = ElectricInfoListPro.ElectricInfoListMsg
                        .parseFrom(bytes);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                // A malformed payload returns null early, before the console line is printed.
                return msg;
            }
        }
        System.out.println("收到啦收到啦.........");
        return msg;
    }
}
