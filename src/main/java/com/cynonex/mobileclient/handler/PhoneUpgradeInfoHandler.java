/*
 * Decodes received bytes into a PhoneUpgradeInfoMsg protobuf message with phone upgrade
 * information.
 */
package com.cynonex.mobileclient.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobileclient.protocol.PhoneUpgradeInfoPro;

/**
 * 手机升级信息
 */
public class PhoneUpgradeInfoHandler extends AbsDataHandler<PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg> {
	private static final String TAG = PhoneUpgradeInfoHandler.class.getSimpleName();

	@Override
	protected PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg parseData(byte[] bytes) {
		PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg phoneUpgradeInfoMsg = null;
		try {
			phoneUpgradeInfoMsg = PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg.parseFrom(bytes);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		// Stays null when parsing fails, because the exception is caught and only printed; callers
		// must handle a null result.
		return phoneUpgradeInfoMsg;
	}

}
