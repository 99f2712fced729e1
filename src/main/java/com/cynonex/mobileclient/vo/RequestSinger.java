/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestSinger extends RequestBase {

    private static final String TAG = RequestSinger.class.getSimpleName();
}
