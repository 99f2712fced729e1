/*
 * Puts Umeng's Weibo share callback activity under this package, unchanged.
 */
package com.cynonex.socialshare.wbapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
    private static final String TAG = WBShareActivity.class.getSimpleName();
}
