/*
 * Public profile fields with no behaviour, all strings except sex, which is an int code.
 */
package com.cynonex.mobileclient.vo;

public class OtherLoverInfo {

    private static final String TAG = OtherLoverInfo.class.getSimpleName();

    public String nickname;
    public String address;
    public String phone;
    public String email;
    public String birthday;
    public String hobby;
    public int sex;
}
