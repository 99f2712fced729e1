/*
 * fastjson binds one page of StoryChapter entries from the list key, together with pageNum and
 * four paging booleans. The class stands alone rather than extending Response, so nothing
 * inherited from Response applies to it here.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ResponseStoryChapter {

    private static final String TAG = ResponseStoryChapter.class.getSimpleName();
    @JSONField(name = "list")
    public ArrayList<StoryChapter> storyChapters;

    @JSONField(name = "pageNum")
    public int pageNum;

    //是否有下一页
    @JSONField(name = "hasNextPage")
    public boolean hasNextPage;

    @JSONField(name = "nextPage")
    public boolean nextPage;

    //是否有上一页
    @JSONField(name = "hasPreviousPage")
    public boolean hasPreviousPage;

    @JSONField(name = "prePage")
    public boolean prePage;
}
