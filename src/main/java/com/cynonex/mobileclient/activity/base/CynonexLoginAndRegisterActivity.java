/*
 * Base for login and register screens without a title bar: the top-bar height is truncated to
 * whole pixels, and initView is overridden to do nothing.
 */
package com.cynonex.mobileclient.activity.base;

import com.cynonex.mobileclient.R;

public abstract class CynonexLoginAndRegisterActivity extends CynonexNoTitileActivity {


    @Override
    protected int onSetTopBarHeight() {

        return (int)getResources().getDimension(R.dimen.cynonex_110px);
    }

    @Override
    protected void initView() {

    }

}
