/*
 * Horizontal strip of equal-width text tabs for a ViewPager. setViewPager registers a data-set
 * observer on the pager's current adapter and a page-change listener, then builds the tabs. Any
 * adapter change rebuilds every tab from getPageTitle, and page selection recolours them. A tab
 * click sets the pager's current item, and the new selection comes back through the page listener.
 */
package com.cynonex.mobileclient.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标签，标题取自适配器，点击切换页面
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private static final String TAG = PagerSlidingTabStrip.class.getSimpleName();
    private static final int COLOR_SELECTED = Color.parseColor("#FF8A00");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private ViewPager mPager;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // The pager must already have an adapter; the observer is tied to that adapter, so an
        // adapter set later is not followed.
        pager.getAdapter().registerDataSetObserver(mObserver);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelected(position);
            }
        });
        // First build; later rebuilds come only through the observer.
        notifyDataSetChanged();
    }

    /**
     * 重新按适配器的页标题生成标签
     */
    public void notifyDataSetChanged() {
        // Removing and recreating every tab drops any text set earlier with setTabStr.
        removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copy of i captured by the click listener, so each tab switches to its own
            // page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the strip width evenly across the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // New tabs start unselected, so the current page's colour is applied again here.
        updateSelected(mPager.getCurrentItem());
    }

    public void setTabStr(String str, int index) {
        // Indexes at or beyond the tab count are ignored.
        if (index < getChildCount()) {
            ((TextView) getChildAt(index)).setText(str);
        }
    }

    private void updateSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // A position inside the range marks exactly one tab; a position outside it leaves
            // every tab in the normal colour.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
