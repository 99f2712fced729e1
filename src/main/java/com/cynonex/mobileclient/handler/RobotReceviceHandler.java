/*
 * Parse step ignores the incoming bytes and always returns the fixed string 106.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

public class RobotReceviceHandler extends AbsDataHandler {
	private static final String TAG = RobotReceviceHandler.class.getSimpleName();
	@Override
	protected String parseData(byte[] bytes) {
		return "106";
	}

}
