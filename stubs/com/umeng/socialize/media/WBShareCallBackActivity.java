/*
 * Stand-in for the Umeng social SDK's Weibo share callback screen (com.umeng.socialize.media),
 * which is not served by any registry. A plain activity that closes at once: there is no Weibo
 * app here to hand a share result back.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes without handing the share result to the SDK, unlike the Umeng screen, which does.
        finish();
    }
}
