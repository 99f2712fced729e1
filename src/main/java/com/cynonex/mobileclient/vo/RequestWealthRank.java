/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestWealthRank extends RequestBase {

    private static final String TAG = RequestWealthRank.class.getSimpleName();
}
