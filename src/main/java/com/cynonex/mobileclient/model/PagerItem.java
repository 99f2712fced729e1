/*
 * Pairs a fixed title with a support-library Fragment for one pager page; both are set only in the
 * constructor and have no setters.
 */
package com.cynonex.mobileclient.model;

import android.support.v4.app.Fragment;

public class PagerItem {

    private final String mTitle;

    private Fragment mFragment;

    public PagerItem(String title, Fragment fragment) {
        this.mTitle = title;
        this.mFragment = fragment;
    }

    public Fragment getmFragment() {
        return mFragment;
    }

    /**
     * Returns the stored String as a CharSequence, which is a plain widening without conversion.
     */
    public CharSequence getTitle() {
        return mTitle;
    }
}
