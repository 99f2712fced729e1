/*
 * Extends Response with a WealthRankPageInfo bound from data and a success flag, both exposed
 * through plain getters.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class ResponseWealthRank extends Response {

    @JSONField(name = "data")
    public WealthRankPageInfo mWealthRank;
    @JSONField(name = "success")
    public boolean mSuccess;

    public WealthRankPageInfo getWealthRank() {
        return mWealthRank;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
