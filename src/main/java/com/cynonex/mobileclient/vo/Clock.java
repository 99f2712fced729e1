/*
 * fastjson binds one alarm's JSON keys to these fields; hour, minute, enabled, cycleIndex and
 * alarmId arrive as ints, alarmFlag as a string.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class Clock {

    private static final String TAG = Clock.class.getSimpleName();

    @JSONField(name = "hour")
    public int mHour;
    @JSONField(name = "minute")
    public int mMinute;
    @JSONField(name = "enabled")
    public int mEnabled;
    @JSONField(name = "alarmFlag")
    public String mAlarmFlag;
    @JSONField(name = "cycleIndex")
    public int mCycleIndex;
    @JSONField(name = "alarmId")
    public int mAlarmId;

}
