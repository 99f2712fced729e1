/*
 * Stand-in for the Umeng social SDK's WeChat callback screen (com.umeng.socialize.weixin.view),
 * which is not served by any registry. A plain activity that closes at once: there is no WeChat
 * app here to hand a share result back.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes without handing the share result to the SDK, unlike the Umeng screen, which does.
        finish();
    }
}
