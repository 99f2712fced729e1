/*
 * Titled appliance-brand screen that only sets its title on initEvent, and supplies 0 as its
 * content layout value.
 */
package com.cynonex.mobileclient.activity.appliances;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;

/**
 * 选择家电品牌（目前只显示标题）
 */
public class CynonexApplianceBrandActivity extends CynonexHasTitileActivity {
    private static final String TAG = CynonexApplianceBrandActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return 0;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_appliance_brand_title);
    }
}
