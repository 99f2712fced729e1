/*
 * Loads a web page whose address, serial number, phone and access token come from intent extras,
 * and exposes a JavaScript bridge named xbNative to that page. The WebViewClient keeps every
 * navigation inside the view and records each page's URL as it starts. Before handing out any of
 * the three values, the bridge compares the host of that recorded URL with the host of the start
 * URL. The page's goBack call reaches the main thread through a Handler, which closes the
 * activity, while the hardware back key first notifies the page's onBackPress script.
 */
package com.cynonex.mobileclient.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

public class CynonexWebActivity extends CynonexHasTitileActivity {

    public static final String WEB_URL = "WEB_URL";
    public static final String WEB_SN = "WEB_SN";
    public static final String WEB_PHONE = "WEB_PHONE";
    public static final String WEB_TOKEN = "WEB_TOKEN";

    @Bind(R.id.content_wv)
    WebView mCynonexContentWeb;

    /**
     * These defaults are replaced by initExtra, which sets each field to null when its extra is
     * absent.
     */
    String mUrl = "http://mobile.example/web/";
    String mSn = "";
    String mPhone = "";
    String mToken = "";
    /**
     * Written from the web view client's callback and read from bridge methods, which the platform
     * calls on a background thread. volatile makes the newest value visible there.
     */
    private volatile String mPageUrl;

    @Override
    protected int onSetTopBarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.cynonex_1px);
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_web;
    }

    @Override
    protected void initEvent() {
        initExtra();
        showLoading(R.string.loading);
        WebSettings setting = mCynonexContentWeb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mCynonexContentWeb.setWebChromeClient(new WebChromeClient());
        // The bridge is registered before loadUrl, so the first page loaded can already reach
        // xbNative.
        mCynonexContentWeb.addJavascriptInterface(new JsInteration(), "xbNative");

        mCynonexContentWeb.loadUrl(mUrl);

        // Returning true after loading the URL in the same view keeps link navigation in this view
        // instead of handing it to another app.
        mCynonexContentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the loading indicator shown at the start of initEvent once a page
                // finishes.
                hideLoading();
            }
        });
    }

    public void initExtra() {
        mUrl = getIntent().getStringExtra(WEB_URL);
        mSn = getIntent().getStringExtra(WEB_SN);
        mPhone = getIntent().getStringExtra(WEB_PHONE);
        mToken = getIntent().getStringExtra(WEB_TOKEN);
    }

    private void back() {
        finish();
    }

    /**
     * Hosts that differ only in letter case count as a match. No page yet, no start URL, a null
     * start host, or a page on a different host all give false.
     */
    private boolean isPageFromStartHost() {
        String page = mPageUrl;
        if (page == null || mUrl == null) {
            return false;
        }
        String startHost = Uri.parse(mUrl).getHost();
        String pageHost = Uri.parse(page).getHost();
        return startHost != null && startHost.equalsIgnoreCase(pageHost);
    }

    /**
     * Bridge calls arrive off the main thread, so goBack posts an empty message here and finish
     * runs on this handler's looper. The message contents are ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            back();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first event of a back press. The page's onBackPress script is invoked,
        // and the activity finishes only when the view has no history; otherwise it stays open
        // with the key consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            mCynonexContentWeb.loadUrl("javascript:onBackPress()");
            if (!mCynonexContentWeb.canGoBack()) {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public class JsInteration {

        @JavascriptInterface
        public void goBack() {
            mHandler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public String getSn() {
            if (!isPageFromStartHost()) {
                return null;
            }
            return mSn;
        }

        @JavascriptInterface
        public String getPhone() {
            if (!isPageFromStartHost()) {
                return null;
            }
            return mPhone;
        }

        @JavascriptInterface
        public String getAccessToken() {
            if (!isPageFromStartHost()) {
                return null;
            }
            return mToken;
        }
    }
}
