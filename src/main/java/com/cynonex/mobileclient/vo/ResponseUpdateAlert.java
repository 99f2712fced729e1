/*
 * Adds nothing to Response; its type alone marks this reply.
 */
package com.cynonex.mobileclient.vo;

public class ResponseUpdateAlert extends Response {

    private static final String TAG = ResponseUpdateAlert.class.getSimpleName();
}
