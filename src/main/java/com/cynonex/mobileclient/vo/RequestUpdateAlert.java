/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestUpdateAlert extends RequestBase {

    private static final String TAG = RequestUpdateAlert.class.getSimpleName();
}
