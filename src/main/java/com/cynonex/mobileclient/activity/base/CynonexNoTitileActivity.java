/*
 * Base for untitled screens: the subclass's getLayout becomes the content layout. After
 * super.onCreate, ButterKnife binds fields, and then initData, initEvent and initView run in that
 * order, so bound fields are ready in all three hooks.
 */
package com.cynonex.mobileclient.activity.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.base.baseactivity.CynonexBaseActivity;

/**
 * 无公共顶栏的界面：布局由 getLayout 提供，绑定后依次调用 initData、initEvent、initView
 */
public abstract class CynonexNoTitileActivity extends CynonexBaseActivity {

    private static final String TAG = CynonexNoTitileActivity.class.getSimpleName();

    @Override
    protected int onSetContentView() {
        return getLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initEvent();
        initView();
    }

    public abstract int getLayout();

    protected void initData() {

    }

    protected abstract void initEvent();

    protected void initView() {

    }
}
