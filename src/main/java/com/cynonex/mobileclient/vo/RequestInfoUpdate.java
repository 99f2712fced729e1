/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestInfoUpdate extends RequestBase {

    private static final String TAG = RequestInfoUpdate.class.getSimpleName();
}
