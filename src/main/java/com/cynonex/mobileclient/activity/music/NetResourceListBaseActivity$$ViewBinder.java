/*
 * ButterKnife binder for NetResourceListBaseActivity. bind looks up the required views
 * refresh_view and content_view, which must both exist, and assigns them to mPullLayout and
 * mRecyclerView; unbind clears both references.
 */
package com.cynonex.mobileclient.activity.music;

import android.view.View;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;

public class NetResourceListBaseActivity$$ViewBinder<T extends NetResourceListBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mPullLayout'");
    target.mPullLayout = finder.castView(view, R.id.refresh_view, "field 'mPullLayout'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.content_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPullLayout = null;
    target.mRecyclerView = null;
  }
}
