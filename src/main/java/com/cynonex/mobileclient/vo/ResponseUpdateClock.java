/*
 * Adds nothing to Response; its type alone marks this reply.
 */
package com.cynonex.mobileclient.vo;

public class ResponseUpdateClock extends Response {

    private static final String TAG = ResponseUpdateClock.class.getSimpleName();
}
