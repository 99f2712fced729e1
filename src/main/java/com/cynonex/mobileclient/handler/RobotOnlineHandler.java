/*
 * Turns a received message body into an IntMsg whose value reports whether the robot is online.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.BaseBothMsgProto;

/**
 * 机器人是否在线（1 在线）
 */
public class RobotOnlineHandler extends AbsDataHandler<BaseBothMsgProto.IntMsg> {
    private static final String TAG = RobotOnlineHandler.class.getSimpleName();

    @Override
    protected BaseBothMsgProto.IntMsg parseData(byte[] bytes) {
        BaseBothMsgProto.IntMsg msg = null;
        try {
            msg = BaseBothMsgProto.IntMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return msg;
    }

}
