/*
 * Decodes device sync bytes into a MachineInfoMsg protobuf message.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.MachineBothMsgProto;

/**
 * 获取设备的同步信息
 */
public class RobotInfoSyncHandler extends AbsDataHandler<MachineBothMsgProto.MachineInfoMsg> {
	private static final String TAG = RobotInfoSyncHandler.class.getSimpleName();

	@Override
	protected MachineBothMsgProto.MachineInfoMsg parseData(byte[] bytes) {
		MachineBothMsgProto.MachineInfoMsg msg = null;
		try {
			msg = MachineBothMsgProto.MachineInfoMsg.parseFrom(bytes);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		// Stays null when parsing fails, because the exception is caught and only printed; callers
		// must handle a null result.
		return msg;
	}

}
