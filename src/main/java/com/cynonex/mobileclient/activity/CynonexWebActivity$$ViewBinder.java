/*
 * Binds the web view with id content_wv into CynonexWebActivity's mCynonexContentWeb, requiring
 * that view to exist. unbind nulls the field so the activity drops its reference to the view.
 */
package com.cynonex.mobileclient.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;

public class CynonexWebActivity$$ViewBinder<T extends CynonexWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_wv, "field 'mCynonexContentWeb'");
    target.mCynonexContentWeb = finder.castView(view, R.id.content_wv, "field 'mCynonexContentWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mCynonexContentWeb = null;
  }
}
