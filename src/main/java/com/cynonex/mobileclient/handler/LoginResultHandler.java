/*
 * Decodes the login reply bytes into a LoginForAppSMsg protobuf message.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.LoginResultPro;

/**
 * 功能：登陆结果回执数据处理
 */
public class LoginResultHandler extends AbsDataHandler<LoginResultPro.LoginForAppSMsg>{

    private static final String TAG = LoginResultHandler.class.getSimpleName();

    @Override
    protected LoginResultPro.LoginForAppSMsg parseData(byte[] bytes) {

        LoginResultPro.LoginForAppSMsg forAppSMsg=null;
        try {
            forAppSMsg = LoginResultPro.LoginForAppSMsg.parseFrom(bytes);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        // Stays null when parsing fails, because the exception is caught and only printed; callers
        // must handle a null result.
        return forAppSMsg;
    }
}
