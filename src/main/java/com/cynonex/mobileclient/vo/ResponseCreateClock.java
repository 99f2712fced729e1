/*
 * Adds nothing to Response; its type alone marks this reply.
 */
package com.cynonex.mobileclient.vo;

public class ResponseCreateClock extends Response {

    private static final String TAG = ResponseCreateClock.class.getSimpleName();
}
