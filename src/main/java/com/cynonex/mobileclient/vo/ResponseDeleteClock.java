/*
 * Adds nothing to Response; its type alone marks this reply.
 */
package com.cynonex.mobileclient.vo;

public class ResponseDeleteClock extends Response {

    private static final String TAG = ResponseDeleteClock.class.getSimpleName();
}
