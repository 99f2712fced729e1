/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestInfoGet extends RequestBase {

    private static final String TAG = RequestInfoGet.class.getSimpleName();
}
