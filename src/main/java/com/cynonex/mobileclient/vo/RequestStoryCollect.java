/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestStoryCollect extends RequestBase {

    private static final String TAG = RequestStoryCollect.class.getSimpleName();
}
