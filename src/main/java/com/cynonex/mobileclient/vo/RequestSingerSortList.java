/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestSingerSortList extends RequestBase {

    private static final String TAG = RequestSingerSortList.class.getSimpleName();
}
