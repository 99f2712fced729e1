/*
 * Extends Response with a WealthMine bound from data and a success flag, each read back through a
 * plain getter.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class ResponseWealthMine extends Response {

    @JSONField(name = "data")
    public WealthMine mWealthMine;
    @JSONField(name = "success")
    public boolean mSuccess;

    public WealthMine getWealthMine() {
        return mWealthMine;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
