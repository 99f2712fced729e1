/*
 * Decodes received bytes into a MusicSyncForAppMsg protobuf message for a song change.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.MusicS2ACMsgProto;

/**
 * 歌曲更换
 */
public class MusicChangeHandler extends AbsDataHandler<MusicS2ACMsgProto.MusicSyncForAppMsg> {
    private static final String TAG = MusicChangeHandler.class.getSimpleName();

    @Override
    protected MusicS2ACMsgProto.MusicSyncForAppMsg parseData(byte[] bytes) {

        MusicS2ACMsgProto.MusicSyncForAppMsg msg = null;
        try {
            msg = MusicS2ACMsgProto.MusicSyncForAppMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Stays null when parsing fails, because the exception is caught and only printed; callers
        // must handle a null result.
        return msg;
    }

}
