/*
 * Public-field record of one relation; magicCode is a long, every other field a string.
 */
package com.cynonex.mobileclient.vo;

public class BindLoverInfo {
    public String createTime;
    public String id;
    public long magicCode;
    public String nickname;
    public String relateId;
    public String relateStatus;
    public String relateType;
    public String userId;
}
