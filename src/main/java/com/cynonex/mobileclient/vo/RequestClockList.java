/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestClockList extends RequestBase {

    private static final String TAG = RequestClockList.class.getSimpleName();
}
