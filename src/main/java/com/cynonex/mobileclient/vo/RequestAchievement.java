/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestAchievement extends RequestBase {

    private static final String TAG = RequestAchievement.class.getSimpleName();
}
