/*
 * Decodes received bytes into a PlayerStatusMsg protobuf message describing the player state.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.PlayerStatusMsgProto;

/**
 * 播放状态
 */
public class PlayHandler extends AbsDataHandler<PlayerStatusMsgProto.PlayerStatusMsg> {
    private static final String TAG = PlayHandler.class.getSimpleName();

    @Override
    protected PlayerStatusMsgProto.PlayerStatusMsg parseData(byte[] bytes) {
        PlayerStatusMsgProto.PlayerStatusMsg msg = null;
        try {
            msg = PlayerStatusMsgProto.PlayerStatusMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Stays null when parsing fails, because the exception is caught and only printed; callers
        // must handle a null result.
        return msg;

    }

}
