/*
 * Extends Response with device fields that fastjson binds by matching JSON key names: serial
 * number, Wi-Fi name and password, MAC and version as strings, and bind status, volume and talk
 * speed as ints.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class RobotInfo extends Response{

    private static final String TAG = RobotInfo.class.getSimpleName();

    @JSONField(name = "serialNo")
    public String serialNo;
    @JSONField(name = "wifiName")
    public String wifiName;
    @JSONField(name = "wifiPass")
    public String wifiPass;
    @JSONField(name = "bindStatus")
    public int bindStatus;
    @JSONField(name = "mac")
    public String mac;
    @JSONField(name = "robotVolume")
    public int robotVolume;
    @JSONField(name = "talkSpeed")
    public int talkSpeed;
    @JSONField(name = "robotVersion")
    public String robotVersion;

}
