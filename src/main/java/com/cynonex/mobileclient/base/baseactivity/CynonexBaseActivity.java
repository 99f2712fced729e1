/*
 * Gives every screen the same skeleton. onCreate stacks an optional top bar and a content layout,
 * both chosen by subclass hooks, in a vertical LinearLayout, then registers with the default
 * EventBus. onDestroy undoes that registration and closes the loading dialog. The loading dialog
 * is created on first use and reused, and a "finish" string posted on the bus closes every
 * registered screen at once.
 */
package com.cynonex.mobileclient.base.baseactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonex.mobileclient.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有界面的基类：顶栏 + 内容，加载框，EventBus 注册
 */
public abstract class CynonexBaseActivity extends FragmentActivity {

    private static final String TAG = CynonexBaseActivity.class.getSimpleName();
    /** 升级时 UpdateManager 发出的关闭事件 */
    private static final String EVENT_FINISH = "finish";
    private LinearLayout mRootView;
    private Dialog mLoadingDialog;
    private TextView mLoadingTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new LinearLayout(this);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        int topbar = onSetTopbarView();
        if (topbar != 0) {
            View topView = inflater.inflate(topbar, mRootView, false);
            mRootView.addView(topView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, onSetTopBarHeight()));
        }
        int content = onSetContentView();
        if (content != 0) {
            View contentView = inflater.inflate(content, mRootView, false);
            // Height 0 with weight 1 makes the content fill whatever height the top bar leaves,
            // for example the whole window when there is no bar.
            mRootView.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(mRootView);
        // Registration succeeds even for subclasses without their own handlers, because
        // onFinishEvent is a @Subscribe method here and EventBus rejects a subscriber that has
        // none.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dismissing here keeps the dialog from outliving the activity window it is attached to.
        hideLoading();
        super.onDestroy();
    }

    /** 顶栏布局，0 表示没有顶栏 */
    protected int onSetTopbarView() {
        return 0;
    }

    /** 顶栏高度（px） */
    protected int onSetTopBarHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** 内容布局 */
    protected abstract int onSetContentView();

    /** 顶栏和内容的父布局 */
    public ViewGroup getRootView() {
        return mRootView;
    }

    public void showLoading(int resId) {
        showLoading(getStringById(resId));
    }

    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.view_cynonex_loading);
            // Back presses cannot cancel the dialog, so each showLoading needs a matching
            // hideLoading.
            mLoadingDialog.setCancelable(false);
            mLoadingTv = (TextView) mLoadingDialog.findViewById(R.id.cynonex_loading_tv);
        }
        // Calling again while the dialog is showing only swaps its text, so one dialog can serve a
        // sequence of steps.
        mLoadingTv.setText(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public String getStringById(int resId) {
        return getResources().getString(resId);
    }

    public void nextActivtiy(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** 收到 "finish" 时关闭界面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(String event) {
        if (EVENT_FINISH.equals(event)) {
            finish();
        }
    }
}
