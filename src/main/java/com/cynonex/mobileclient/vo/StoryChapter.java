/*
 * Class with no fields or behaviour beyond its tag constant.
 */
package com.cynonex.mobileclient.vo;

public class StoryChapter {

    private static final String TAG = StoryChapter.class.getSimpleName();
}
