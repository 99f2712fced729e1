/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestPlayOrPause extends RequestBase {

    private static final String TAG = RequestPlayOrPause.class.getSimpleName();
}
