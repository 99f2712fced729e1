/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestAlertList extends RequestBase {

    private static final String TAG = RequestAlertList.class.getSimpleName();
}
