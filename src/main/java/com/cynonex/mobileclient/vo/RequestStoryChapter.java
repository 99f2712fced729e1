/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestStoryChapter extends RequestBase {

    private static final String TAG = RequestStoryChapter.class.getSimpleName();
}
