/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestModifyPwd extends RequestBase {

    private static final String TAG = RequestModifyPwd.class.getSimpleName();
}
