/*
 * Turns a received message body into a StringMsg holding the appliance control result as JSON
 * text.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.StringMsgPro;

/**
 * 家电控制结果（JSON 字符串）
 */
public class ApplianceControlResultHandler extends AbsDataHandler<StringMsgPro.StringMsg> {
    private static final String TAG = ApplianceControlResultHandler.class.getSimpleName();

    @Override
    protected StringMsgPro.StringMsg parseData(byte[] bytes) {
        StringMsgPro.StringMsg msg = null;
        try {
            msg = StringMsgPro.StringMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return msg;
    }

}
