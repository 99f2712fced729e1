/*
 * Extends the HTTP library's RequestParams without adding any behaviour.
 */
package com.cynonex.mobileclient.vo;

import com.loopj.android.http.RequestParams;

/**
 * 请求参数基类
 */
public class RequestBase extends RequestParams {

    private static final String TAG = RequestBase.class.getSimpleName();
}
