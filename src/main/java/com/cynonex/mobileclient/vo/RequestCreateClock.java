/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestCreateClock extends RequestBase {

    private static final String TAG = RequestCreateClock.class.getSimpleName();
}
