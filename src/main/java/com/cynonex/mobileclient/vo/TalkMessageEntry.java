/*
 * Plain public-field holder for one message record: content, sender and receiver ids and
 * nicknames, status, type, source and creation time. Here magicCode is a long and msgSource an
 * int, while TalkMsg.Entity keeps both as Strings.
 */
package com.cynonex.mobileclient.vo;

public class TalkMessageEntry {
    private static final String TAG = TalkMessageEntry.class.getSimpleName();
    public String content;
    public String createTime;
    public String id;
    public long magicCode;
    public int msgSource;
    public String msgStatus;
    public String msgType;
    public String recvId;
    public String recvIdNickName;
    public String sendId;
    public String sendNickName;
}
