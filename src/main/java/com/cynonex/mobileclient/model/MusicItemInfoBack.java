/*
 * Adds paging flags, a page number and a child list to the base resource fields, so one object
 * carries its own item data together with one page of children.
 */
package com.cynonex.mobileclient.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class MusicItemInfoBack extends BaseNetResourceInfo {
    private static final String TAG = MusicItemInfoBack.class.getSimpleName();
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
     * Filled from the JSON key list; elements are the base type, so any paging keys inside a child
     * are not read.
     */
    @JSONField(name = "list")
    public ArrayList<BaseNetResourceInfo> musics;
}
