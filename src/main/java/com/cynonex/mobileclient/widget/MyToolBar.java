/*
 * Top bar that inflates its content layout into itself and keeps three text views: back, title and
 * a right-hand action. Back finishes the hosting Activity when the context is one. The action view
 * becomes visible when any text or icon setter is called; its click listener and visibility are
 * set separately.
 */
package com.cynonex.mobileclient.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynonex.mobileclient.R;

/**
 * 公共顶栏：返回、标题、右侧一个按钮
 */
public class MyToolBar extends RelativeLayout {

    private static final String TAG = MyToolBar.class.getSimpleName();
    private TextView mBack;
    private TextView mTitle;
    private TextView mAction;

    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's children directly in this RelativeLayout, so the
        // lookups below search them; a missing id leaves a null view and the listener call that
        // follows throws.
        LayoutInflater.from(context).inflate(R.layout.view_cynonex_toolbar_content, this, true);
        mBack = (TextView) findViewById(R.id.toolbar_back);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mAction = (TextView) findViewById(R.id.toolbar_action);
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a context that is not an Activity, such as a wrapped one, the click does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Each text or icon setter forces the action visible, so call setActionVisible afterwards to
     * hide it again.
     */
    public void setActionStr(String msg) {
        mAction.setText(msg);
        mAction.setVisibility(View.VISIBLE);
    }

    public void setActionStr(int msgId) {
        setActionStr(getResources().getString(msgId));
    }

    public void setActionDrawable(Drawable d) {
        // Places the icon to the left of any text; passing null clears it.
        mAction.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        mAction.setVisibility(View.VISIBLE);
    }

    public void setActionDrawable(int resId) {
        setActionDrawable(getResources().getDrawable(resId));
    }

    public void setActionListener(OnClickListener listener) {
        mAction.setOnClickListener(listener);
    }

    /** View.VISIBLE / View.INVISIBLE / View.GONE */
    public void setActionVisible(int visibility) {
        mAction.setVisibility(visibility);
    }
}
