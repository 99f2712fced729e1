/*
 * Shows a two-button alert built in onCreateDialog and forwards each button to the listener set by
 * the host: positive calls startLogin, negative calls changeAccount. Both click handlers call the
 * listener directly, so it has to be set before either button is pressed. AlertDialog closes
 * itself after either click.
 */
package com.cynonex.mobileclient.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cynonex.mobileclient.R;

/**
 * 手机号已注册：去登录，或留下换个号码
 */
public class LunchDialog extends DialogFragment {

    private static final String TAG = LunchDialog.class.getSimpleName();
    private OnClickChangeLinsenter mListener;

    public interface OnClickChangeLinsenter {
        /** 去登录 */
        void startLogin();

        /** 留在本页换个号码 */
        void changeAccount();
    }

    public void setOnClickChangeLinsenter(OnClickChangeLinsenter listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cynonex_lunch_dialog_msg)
                .setPositiveButton(R.string.cynonex_lunch_dialog_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.startLogin();
                    }
                })
                .setNegativeButton(R.string.cynonex_lunch_dialog_stay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.changeAccount();
                    }
                })
                .create();
    }
}
