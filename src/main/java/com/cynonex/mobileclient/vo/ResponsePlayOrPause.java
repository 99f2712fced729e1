/*
 * Extends Response with a data field typed as an inner class that has no fields.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class ResponsePlayOrPause extends Response {

    private static final String TAG = ResponsePlayOrPause.class.getSimpleName();

    @JSONField(name = "data")
    public Data data;

    class Data {
    }
}
