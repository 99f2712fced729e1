/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestFeedback extends RequestBase {

    private static final String TAG = RequestFeedback.class.getSimpleName();
}
