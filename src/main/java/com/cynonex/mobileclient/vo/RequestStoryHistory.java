/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestStoryHistory extends RequestBase {

    private static final String TAG = RequestStoryHistory.class.getSimpleName();
}
