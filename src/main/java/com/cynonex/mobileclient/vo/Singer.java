/*
 * fastjson binds singerId as an int, and singerName and py as strings, for one singer.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class Singer {

    private static final String TAG = Singer.class.getSimpleName();
    @JSONField(name = "singerId")
    public int singerId;
    @JSONField(name = "singerName")
    public String singerName;
    @JSONField(name = "py")
    public String py;
}
