/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestUpdateClock extends RequestBase {

    private static final String TAG = RequestUpdateClock.class.getSimpleName();
}
