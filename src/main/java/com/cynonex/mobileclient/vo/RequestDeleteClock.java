/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestDeleteClock extends RequestBase {

    private static final String TAG = RequestDeleteClock.class.getSimpleName();
}
