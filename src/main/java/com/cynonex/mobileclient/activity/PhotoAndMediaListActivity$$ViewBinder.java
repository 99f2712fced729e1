/*
 * Binds the tab strip, the photo and video view pager and the toolbar of PhotoAndMediaListActivity
 * to their fields by resource id. Each lookup requires the view to exist and casts it to the
 * field's type, and unbind clears the same three fields.
 */
package com.cynonex.mobileclient.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.widget.MyToolBar;
import com.cynonex.mobileclient.widget.PagerSlidingTabStrip;

public class PhotoAndMediaListActivity$$ViewBinder<T extends PhotoAndMediaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cynonex_tab, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.cynonex_tab, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.vp_photo_media, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_photo_media, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.view_toolbar, "field 'mToolBar'");
  }

  /**
   * After this runs the activity holds none of the three views, so any later access to them meets
   * null.
   */
  @Override
  public void unbind(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mToolBar = null;
  }
}
