/*
 * Gives a story album the BaseNetResourceInfo type without adding any fields or behaviour of its
 * own.
 */
package com.cynonex.mobileclient.vo;

import com.cynonex.mobileclient.model.BaseNetResourceInfo;

public class StoryAlbum extends BaseNetResourceInfo {
    private static final String TAG = StoryAlbum.class.getSimpleName();
}
