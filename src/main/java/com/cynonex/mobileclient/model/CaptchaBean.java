/*
 * Holds a parsed response where code and desc are strings and a nested data object carries a
 * token.
 */
package com.cynonex.mobileclient.model;

public class CaptchaBean {
    private static final String TAG = CaptchaBean.class.getSimpleName();

    /**
     * data : {"token":"<token>"}
     * code : 0
     * desc : 操作成功
     */

    public DataEntity data;
    public String code;
    public String desc;

    public static class DataEntity {
        public String token;
    }
}
