/*
 * fastjson maps the remindId, remindTime and content JSON keys onto these m-prefixed fields of one
 * reminder.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class Alert {

    private static final String TAG = Alert.class.getSimpleName();
    @JSONField(name = "remindId")
    public int mRemindId;
    @JSONField(name = "remindTime")
    public String mRemindTime;
    @JSONField(name = "content")
    public String mContent;

}
