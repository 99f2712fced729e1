/*
 * Decodes the reply to leaving AV monitoring into a BaseBothMsgProto IntMsg.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.BaseBothMsgProto;

/**
 * 退出AV监控的结果
 */
public class QuitAVMonitorResultHandler extends AbsDataHandler<BaseBothMsgProto.IntMsg> {
    private static final String TAG = QuitAVMonitorResultHandler.class.getSimpleName();

    @Override
    protected BaseBothMsgProto.IntMsg parseData(byte[] bytes) {
        BaseBothMsgProto.IntMsg intMsg = null;
        try {
            intMsg = BaseBothMsgProto.IntMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Stays null when parsing fails, because the exception is caught and only printed; callers
        // must handle a null result.
        return intMsg;
    }

}
