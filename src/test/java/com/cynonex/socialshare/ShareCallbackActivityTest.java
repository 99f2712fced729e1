/*
 * Starts each of the two share callback activities with no intent data and checks that it is
 * already finishing once setup returns.
 */
package com.cynonex.socialshare;

import static org.junit.Assert.assertTrue;

import com.cynonex.socialshare.wbapi.WBShareActivity;
import com.cynonex.socialshare.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCallbackActivityTest {

    @Test
    public void shareCallbackScreensOpenAndFinish() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
