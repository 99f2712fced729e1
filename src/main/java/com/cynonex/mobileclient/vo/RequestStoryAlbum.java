/*
 * Adds nothing to RequestBase; its type alone marks this request.
 */
package com.cynonex.mobileclient.vo;

public class RequestStoryAlbum extends RequestBase {

    private static final String TAG = RequestStoryAlbum.class.getSimpleName();
}
