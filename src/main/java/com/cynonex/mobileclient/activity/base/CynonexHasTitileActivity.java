/*
 * Base class for screens that have a toolbar. It gives CynonexBaseActivity the toolbar layout and
 * height. In onCreate it finds the toolbar, binds views with ButterKnife, and then calls
 * initEvent, initView and loadData in that order. Subclasses must implement initEvent and may
 * override the other two, which do nothing here. The setters pass their values to the toolbar, and
 * the startActivity helpers build explicit intents to a given class.
 */
package com.cynonex.mobileclient.activity.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.base.baseactivity.CynonexBaseActivity;
import com.cynonex.mobileclient.callback.OnToolBarListener;
import com.cynonex.mobileclient.widget.MyToolBar;

public abstract class CynonexHasTitileActivity extends CynonexBaseActivity {

    private static final String TAG = CynonexHasTitileActivity.class.getSimpleName();
    protected final int MSG_CODE_SUCCESS = 1;
    protected final int MSG_CODE_FAIL = 2;
    MyToolBar mToolbar;

    @Override
    protected int onSetTopbarView() {
        return R.layout.view_cynonex_toolbar;
    }



    @Override
    protected int onSetTopBarHeight() {
        // getDimensionPixelSize rounds the dimension to whole pixels, whereas casting getDimension
        // truncates it.
        return getResources().getDimensionPixelSize(R.dimen.cynonex_110px);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout has no view with this id, mToolbar stays null and every setter below does
        // nothing.
        mToolbar = (MyToolBar) findViewById(R.id.view_toolbar);
        ButterKnife.bind(this);
        // Subclasses find their views in initEvent and may use them in initView, so this order
        // must be kept.
        initEvent();
        initView();
        loadData();
    }

    protected abstract void initEvent();

    protected void loadData() {

    }

    protected void initView() {

    }

    public void setTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        if (mToolbar != null) {
            mToolbar.setTitle(getResources().getString(resId));
        }
    }

    public void setActionDrawable(Drawable d) {
        if (mToolbar != null) {
            mToolbar.setActionDrawable(d);
        }
    }

    public void setActionDrawable(int resId) {
        if (mToolbar != null) {
            mToolbar.setActionDrawable(resId);
        }
    }

    public void setActionStr(String msg) {
        if (mToolbar != null) {
            mToolbar.setActionStr(msg);
        }
    }

    public void setActionStr(int msgId) {
        if (mToolbar != null) {
            mToolbar.setActionStr(msgId);
        }
    }

    public void setActionListener(OnToolBarListener listener) {
        if (mToolbar != null) {
            mToolbar.setActionListener(listener);
        }
    }

    protected void startActivity(Class target) {
        Intent intent = new Intent(this,target);
        startActivity(intent);
    }

    protected void startActivity(Class target, Bundle bundle) {
        Intent intent = new Intent(this,target);
        // Copies the bundle's entries into the intent, so the target activity reads them through
        // getIntent().getExtras().
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startActivityForResult(Class target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

}
