/*
 * Extends Response with the JSON data array, which fastjson binds into a list of Alert records.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class ResponseAlertList extends Response {

    private static final String TAG = ResponseAlertList.class.getSimpleName();
    @JSONField(name = "data")
    public ArrayList<Alert> mAlertList;

}
