/*
 * Two public strings, code and errDesc, with no other state.
 */
package com.cynonex.mobileclient.vo;

public class LoverBack {
    private static final String TAG = LoverBack.class.getSimpleName();
    public String code;
    public String errDesc;
}
