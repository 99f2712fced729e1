/*
 * Titled user-agreement screen that only sets its title, and supplies 0 as its content layout
 * value.
 */
package com.cynonex.mobileclient.activity;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 用户协议
 */
public class CynonexUserProActivity extends CynonexHasTitileActivity {

    private static final String TAG = CynonexUserProActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return 0;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_user_pro_title);
    }
}
