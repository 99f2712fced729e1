/*
 * Titled password-setting screen that only sets its title when events are initialized, and
 * supplies 0 as its content layout value.
 */
package com.cynonex.mobileclient.activity;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 设置密码（注册或找回密码的验证码通过后）
 */
public class CynonexSettingPwdActivity extends CynonexHasTitileActivity {

    private static final String TAG = CynonexSettingPwdActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return 0;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_setting_pwd_title);
    }
}
