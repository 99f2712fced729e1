/*
 * Extends Response, binding the JSON data array into a list of SingerSort entries.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ResponseSingerSortList extends Response {

    private static final String TAG = ResponseSingerSortList.class.getSimpleName();
    @JSONField(name = "data")
    public ArrayList<SingerSort> singerSorts;
}
