/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestStorySort extends RequestBase {

    private static final String TAG = RequestStorySort.class.getSimpleName();
}
