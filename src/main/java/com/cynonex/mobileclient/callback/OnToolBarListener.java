package com.cynonex.mobileclient.callback;

import android.view.View;

/**
 * 顶栏右侧按钮点击
 */
public interface OnToolBarListener extends View.OnClickListener {
}
