/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestCreateAlert extends RequestBase {

    private static final String TAG = RequestCreateAlert.class.getSimpleName();
}
