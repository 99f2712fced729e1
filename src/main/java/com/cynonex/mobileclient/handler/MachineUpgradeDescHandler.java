/*
 * Decodes received bytes into a MachineUpgradeDescMsg protobuf message describing a machine
 * upgrade.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.MachineUpgradeDescPro;

/**
 * 机器升级描述
 */
public class MachineUpgradeDescHandler extends AbsDataHandler<MachineUpgradeDescPro.MachineUpgradeDescMsg> {
    private static final String TAG = MachineUpgradeDescHandler.class.getSimpleName();

    @Override
    protected MachineUpgradeDescPro.MachineUpgradeDescMsg parseData(byte[] bytes) {

        MachineUpgradeDescPro.MachineUpgradeDescMsg msg = null;
        try {
            msg = MachineUpgradeDescPro.MachineUpgradeDescMsg.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // Stays null when the bytes are not a valid message, since the parse error is caught and
        // only printed; callers must check for null.
        return msg;
    }

}
