/*
 * Outer server reply that fastjson maps by the code, desc and data keys; data stays a generic
 * Object for the caller to convert.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务器返回的外层结构 {"code":…, "desc":…, "data":…}
 */
public class Response {

    private static final String TAG = Response.class.getSimpleName();
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "data")
    public Object data;
}
