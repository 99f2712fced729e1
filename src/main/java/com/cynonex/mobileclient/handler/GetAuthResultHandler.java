/*
 * Decodes received bytes into a MonitorPowerMsg protobuf message.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.MonitorBothMsgProto;

public class GetAuthResultHandler extends AbsDataHandler<MonitorBothMsgProto.MonitorPowerMsg>{
	private static final String TAG = GetAuthResultHandler.class.getSimpleName();
	@Override
	protected MonitorBothMsgProto.MonitorPowerMsg parseData(byte[] data) {
		MonitorBothMsgProto.MonitorPowerMsg msg = null;
		try {
			msg = MonitorBothMsgProto.MonitorPowerMsg.parseFrom(data);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		// Null when the bytes are not a valid message; the parse error is only printed, so callers
		// must check for null.
		return msg;
	}

	

}
