/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestRevokeToken extends RequestBase {

    private static final String TAG = RequestRevokeToken.class.getSimpleName();
}
