/*
 * Two public string fields, code and desc, with no behaviour.
 */
package com.cynonex.mobileclient.vo;

public class DeleteLover {
    private static final String TAG = DeleteLover.class.getSimpleName();
    public String code;
    public String desc;
}
