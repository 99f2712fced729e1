/*
 * Keys and action strings shared by the test broadcast receiver: two preference keys kept in the
 * sp_test preferences file, the extra name carrying an int environment value, and one environment
 * code.
 */
package com.cynonex.mobileclient.test;

public class TestConstants {
    private static final String TAG = TestConstants.class.getSimpleName();
    public static final String SP_TEST = "sp_test";
    public static final String SP_SAVE_LOG = "sp_save_log";
    public static final String ACTION_OPEN_SAVE_LOG = "com.cynonex.test.save_log";

    public static final String SP_WEB_ENVIRONMENT = "sp_web_environment";
    public static final String ACTION_CHANGE_WEB_ENVIRONMENT = "com.cynonex.test.change_web_environment";
    public static final String ENVIRONMENTVALUE = "environment_value";
    public static final int WEB_ENVIRONMENT_TEST = 1;
}
