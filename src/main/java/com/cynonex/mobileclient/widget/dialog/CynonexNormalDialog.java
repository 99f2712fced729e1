/*
 * Dialog subclass that only passes the context to the platform Dialog constructor, adding no
 * layout or behaviour.
 */
package com.cynonex.mobileclient.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 普通对话框
 */
public class CynonexNormalDialog extends Dialog {
    private static final String TAG = CynonexNormalDialog.class.getSimpleName();

    public CynonexNormalDialog(Context context) {
        super(context);
    }
}
