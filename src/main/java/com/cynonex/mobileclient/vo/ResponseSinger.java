/*
 * Extends Response with one page of Singer records from the list key, the page number, and four
 * boolean flags for the next and previous pages, all bound by fastjson.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ResponseSinger extends Response {

    private static final String TAG = ResponseSinger.class.getSimpleName();
    @JSONField(name = "list")
    public ArrayList<Singer> singers;

    @JSONField(name = "pageNum")
    public int pageNum;

    @JSONField(name = "hasNextPage")
    public boolean hasNextPage;

    @JSONField(name = "nextPage")
    public boolean nextPage;

    @JSONField(name = "hasPreviousPage")
    public boolean hasPreviousPage;

    @JSONField(name = "prePage")
    public boolean prePage;

}
