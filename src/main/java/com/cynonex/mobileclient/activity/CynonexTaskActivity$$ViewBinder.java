/*
 * Wires the task screen's tab strip and view pager into a CynonexTaskActivity. bind looks up each
 * required view by resource id and casts it into the matching field, and unbind clears both fields
 * so the activity no longer holds the views.
 */
package com.cynonex.mobileclient.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.widget.PagerSlidingTabStrip;

public class CynonexTaskActivity$$ViewBinder<T extends CynonexTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cynonex_task_pt, "field 'mCynonexTaskPt'");
    target.mCynonexTaskPt = finder.castView(view, R.id.cynonex_task_pt, "field 'mCynonexTaskPt'");
    view = finder.findRequiredView(source, R.id.cynonex_task_vp, "field 'mCynonexTaskVp'");
    target.mCynonexTaskVp = finder.castView(view, R.id.cynonex_task_vp, "field 'mCynonexTaskVp'");
  }

  @Override
  public void unbind(T target) {
    target.mCynonexTaskPt = null;
    target.mCynonexTaskVp = null;
  }
}
