/*
 * Subclasses Umeng's WXCallbackActivity without changes, inheriting all of its callback handling.
 */
package com.cynonex.socialshare.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
