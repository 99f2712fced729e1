/*
 * Holds one singer category read by fastjson. @JSONField binds the JSON keys id and musicType to
 * the two public fields.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class SingerSort {
    private static final String TAG = SingerSort.class.getSimpleName();
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "musicType")
    public String musicType;
}
