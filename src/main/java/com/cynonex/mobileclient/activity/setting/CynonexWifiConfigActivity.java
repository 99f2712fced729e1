/*
 * Titled screen for configuring the robot's WIFI that only sets its title on initEvent, and
 * supplies 0 as its content layout value.
 */
package com.cynonex.mobileclient.activity.setting;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 给机器人配置 WIFI（目前只显示标题）
 */
public class CynonexWifiConfigActivity extends CynonexHasTitileActivity {
    private static final String TAG = CynonexWifiConfigActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return 0;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_wifi_config_title);
    }
}
