/*
 * Adds nothing to Response; its type alone marks this reply.
 */
package com.cynonex.mobileclient.vo;

public class ResponseCreateAlert extends Response {

    private static final String TAG = ResponseCreateAlert.class.getSimpleName();
}
