/*
 * Titled login screen whose forgot-password link opens the captcha screen. It passes its own
 * simple class name under the "class" extra, a value that differs from the one the splash screen
 * passes when it opens the same captcha screen for registration.
 */
package com.cynonex.mobileclient.activity;

import android.content.Intent;
import android.view.View;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 登录页：忘记密码（验证码页，class = 本页类名）
 */
public class CynonexLunchActivity extends CynonexHasTitileActivity {

    private static final String TAG = CynonexLunchActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_lunch;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_lunch_title);
        findViewById(R.id.cynonex_lunch_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CynonexLunchActivity.this, CynonexCaptchaActivity.class);
                intent.putExtra("class", CynonexLunchActivity.class.getSimpleName());
                startActivity(intent);
            }
        });
    }
}
