/*
 * Titled appliance-list screen that only sets its title on initEvent, and supplies 0 as its
 * content layout value.
 */
package com.cynonex.mobileclient.activity.appliances;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 已添加的家电列表（目前只显示标题）
 */
public class CynonexApplianceListActivity extends CynonexHasTitileActivity {
    private static final String TAG = CynonexApplianceListActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return 0;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_appliance_list_title);
    }
}
