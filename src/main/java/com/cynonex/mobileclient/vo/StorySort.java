/*
 * Holds one story category read by fastjson. Each public field is bound by @JSONField to the JSON
 * key of the same name, and id and orderNum are kept as ints.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class StorySort {
    private static final String TAG = StorySort.class.getSimpleName();
    @JSONField(name = "category")
    public String category;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "orderNum")
    public int orderNum;
    @JSONField(name = "status")
    public String status;
}
