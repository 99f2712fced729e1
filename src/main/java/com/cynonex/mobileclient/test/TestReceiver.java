/*
 * Handles two test broadcasts and persists their effect in the private sp_test preferences. One
 * action turns log saving on, both in storage and in the running logger. The other records an int
 * web environment value.
 */
package com.cynonex.mobileclient.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cynonex.mobile.libcommon.utils.Logger;

public class TestReceiver extends BroadcastReceiver {

    private static final String TAG = TestReceiver.class.getSimpleName();

    public TestReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e(TAG, "action = " + action);
        switch (action){
            case TestConstants.ACTION_OPEN_SAVE_LOG:
                // commit writes synchronously, so the flag is on disk before the logger is
                // switched on.
                context.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE).edit().putBoolean(TestConstants.SP_SAVE_LOG, true).commit();
                Logger.setSaveLog(true);
                break;
            case TestConstants.ACTION_CHANGE_WEB_ENVIRONMENT:
                // A broadcast without this extra yields 0, which is then stored like any other
                // value.
                int value = intent.getIntExtra(TestConstants.ENVIRONMENTVALUE, 0);
                Log.e(TAG, "value = " + value);
                context.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE).edit().putInt(TestConstants.SP_WEB_ENVIRONMENT, value).commit();
                break;
        }
    }
}
