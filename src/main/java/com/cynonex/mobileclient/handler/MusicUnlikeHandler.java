/*
 * Data handler whose parse step ignores the bytes and returns an empty string as its result.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;

/**
 * 取消喜欢歌曲
 */
public class MusicUnlikeHandler extends AbsDataHandler<String> {
	private static final String TAG = MusicUnlikeHandler.class.getSimpleName();

	@Override
	protected String parseData(byte[] bytes) {
		return "";
	}

}
