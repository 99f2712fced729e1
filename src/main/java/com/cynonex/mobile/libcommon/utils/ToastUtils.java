/*
 * Shows a toast from text or from a string resource, with long or short duration chosen by the
 * flag; the resource form resolves the text and then delegates.
 */
package com.cynonex.mobile.libcommon.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showCustom(Context context, int resId, boolean isLong) {
        showCustom(context, context.getString(resId), isLong);
    }

    public static void showCustom(Context context, String text, boolean isLong) {
        Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
