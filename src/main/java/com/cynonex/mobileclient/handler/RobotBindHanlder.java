/*
 * Decodes the bind reply bytes into a RobotBindReslutIntMsgPro IntMsg protobuf message.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.RobotBindReslutIntMsgPro;

public class RobotBindHanlder extends AbsDataHandler<RobotBindReslutIntMsgPro.IntMsg> {
    private static final String TAG = RobotBindHanlder.class.getSimpleName();

    @Override
    protected RobotBindReslutIntMsgPro.IntMsg parseData(byte[] byteArray) {
        RobotBindReslutIntMsgPro.IntMsg msg = null;
        try {
            msg = RobotBindReslutIntMsgPro.IntMsg.parseFrom(byteArray);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Stays null when parsing fails, because the exception is caught and only printed; callers
        // must handle a null result.
        return msg;
    }

}
