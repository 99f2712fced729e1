/*
 * Adds nothing to Response; its type alone marks this reply.
 */
package com.cynonex.mobileclient.vo;

public class ResponseDeleteAlert extends Response {

    private static final String TAG = ResponseDeleteAlert.class.getSimpleName();
}
