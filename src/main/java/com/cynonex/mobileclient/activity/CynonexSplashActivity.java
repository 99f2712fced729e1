/*
 * Untitled start screen with two buttons. Register opens the captcha screen with this class's
 * simple name in the "class" extra, and login moves to the login screen through the base class's
 * nextActivtiy. The views are looked up in initEvent, which the base runs after creating the
 * screen and binding fields.
 */
package com.cynonex.mobileclient.activity;

import android.content.Intent;
import android.view.View;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexNoTitileActivity;

/**
 * 启动页：注册（验证码页，class = 本页类名）或登录
 */
public class CynonexSplashActivity extends CynonexNoTitileActivity {

    private static final String TAG = CynonexSplashActivity.class.getSimpleName();

    @Override
    public int getLayout() {
        return R.layout.activity_cynonex_splash;
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.cynonex_splash_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CynonexSplashActivity.this, CynonexCaptchaActivity.class);
                intent.putExtra("class", CynonexSplashActivity.class.getSimpleName());
                startActivity(intent);
            }
        });
        findViewById(R.id.cynonex_splash_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivtiy(CynonexLunchActivity.class);
            }
        });
    }
}
