/*
 * Holds one process-wide boolean and maps it to one of two string resources for the current robot
 * title, read through the application's static context; the flag lives only in memory, so each new
 * process starts with it true.
 */
package com.cynonex.mobileclient.utils;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.application.CynonexApplication;

public class CommonDataUtil {

    private static final String TAG = CommonDataUtil.class.getSimpleName();
    private static boolean sBLitterWhite = true;

    public static String getCurrentRobotTitle() {
        int id = sBLitterWhite ? R.string.cynonex_litter_white : R.string.cynonex_prince;
        return CynonexApplication.context.getResources().getString(id);
    }

    public static boolean isBLitterWhite() {
        return sBLitterWhite;
    }

    public static void setBLitterWhite(boolean bLitterWhite) {
        sBLitterWhite = bLitterWhite;
    }

}
