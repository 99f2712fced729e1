/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestWealthMine extends RequestBase {

    private static final String TAG = RequestWealthMine.class.getSimpleName();
}
