/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestMusic extends RequestBase {

    private static final String TAG = RequestMusic.class.getSimpleName();
}
