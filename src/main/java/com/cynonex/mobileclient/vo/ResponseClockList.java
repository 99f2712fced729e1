/*
 * Extends Response with the JSON data array, which fastjson binds into a list of Clock records.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ResponseClockList extends Response {

    private static final String TAG = ResponseClockList.class.getSimpleName();
    @JSONField(name = "data")
    public ArrayList<Clock> mClockList;

}
