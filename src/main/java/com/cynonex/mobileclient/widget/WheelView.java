/*
 * Plain View subclass with the two standard constructors and no drawing, input handling or state
 * of its own.
 */
package com.cynonex.mobileclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件，OnWheelChangedListener 与 OnWheelScrollListener 回调的对象
 */
public class WheelView extends View {
    private static final String TAG = WheelView.class.getSimpleName();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
