/*
 * Adds paging flags, a page number and a child list to the base resource fields, the same layout
 * as MusicItemInfoBack but with the list in storyAlbums.
 */
package com.cynonex.mobileclient.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class StoryAlbumItemInfoBack extends BaseNetResourceInfo {
    private static final String TAG = StoryAlbumItemInfoBack.class.getSimpleName();
    @JSONField(name = "hasNextPage")
    public boolean hasNextPage;
    @JSONField(name = "hasPreviousPage")
    public boolean hasPreviousPage;
    @JSONField(name = "nextPage")
    public boolean nextPage;
    @JSONField(name = "pageNum")
    public int pageNum;
    @JSONField(name = "prePage")
    public boolean prePage;
    /**
     * Filled from the JSON key list as base resource items, so a child's own paging keys are not
     * read.
     */
    @JSONField(name = "list")
    public ArrayList<BaseNetResourceInfo> storyAlbums;
}
