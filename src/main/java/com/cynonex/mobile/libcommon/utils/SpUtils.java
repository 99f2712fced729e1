/*
 * Reads and writes strings in one private preferences file, and the two-argument read returns an
 * empty string for a missing key.
 */
package com.cynonex.mobile.libcommon.utils;

import android.content.Context;

/**
 * SharedPreferences 存取
 */
public class SpUtils {
    public static final String SP_NAME = "cynonex_config";

    public static void putString(Context context, String key, String value) {
        // commit() stores the value synchronously, blocking the calling thread until the write
        // finishes.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
