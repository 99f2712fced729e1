/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestDeleteAlert extends RequestBase {

    private static final String TAG = RequestDeleteAlert.class.getSimpleName();
}
