/*
 * Checks that CynonexWebActivity loads the URL from its intent. It also checks that the "xbNative"
 * JavaScript bridge returns the token, serial number and phone only while the started page is on
 * the same host as the start URL.
 */
package com.cynonex.mobileclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynonex.mobileclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CynonexWebActivityTest {

    @Test
    public void loadsUrlAndBridgeAnswersOnlyPagesOfStartHost() {
        String url = "http://localhost:18080/web/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CynonexWebActivity.class)
                .putExtra(CynonexWebActivity.WEB_URL, url).putExtra(CynonexWebActivity.WEB_SN, "SN0001")
                .putExtra(CynonexWebActivity.WEB_PHONE, "13800000020").putExtra(CynonexWebActivity.WEB_TOKEN, "Bearer AbC123");
        CynonexWebActivity activity = Robolectric.buildActivity(CynonexWebActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.content_wv);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        // The bridge is looked up under the name it was registered with on the WebView.
        CynonexWebActivity.JsInteration bridge = (CynonexWebActivity.JsInteration) shadow.getJavascriptInterface("xbNative");

        // onPageStarted is called directly to simulate a navigation; another page on
        // localhost:18080 still gets the intent values.
        client.onPageStarted(web, "http://localhost:18080/web/task.html", null);
        assertEquals("Bearer AbC123", bridge.getAccessToken());
        assertEquals("SN0001", bridge.getSn());
        assertEquals("13800000020", bridge.getPhone());

        // After a navigation to a different host, all three getters return null.
        client.onPageStarted(web, "http://other.example/steal.html", null);
        assertNull(bridge.getAccessToken());
        assertNull(bridge.getSn());
        assertNull(bridge.getPhone());
    }
}
