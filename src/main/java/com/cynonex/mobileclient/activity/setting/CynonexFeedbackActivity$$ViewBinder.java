/*
 * Wires the feedback screen's views into a CynonexFeedbackActivity. bind looks up four views by id
 * in source, stores each in the target's matching field, and puts a debounced click listener on
 * the commit button that forwards to target.onClick; unbind nulls the same four fields so the
 * activity no longer holds the views.
 */
package com.cynonex.mobileclient.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynonex.mobileclient.R;

public class CynonexFeedbackActivity$$ViewBinder<T extends CynonexFeedbackActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description if the layout lacks the id, so
		// the layout must contain all four ids.
		view = finder.findRequiredView(source, R.id.edt_suggest_content, "field 'mCynonexSuggestEdt'");
		target.mCynonexSuggestEdt = finder.castView(view, R.id.edt_suggest_content, "field 'mCynonexSuggestEdt'");
		view = finder.findRequiredView(source, R.id.edt_phonenum, "field 'mCynonexPhoneNumEdt'");
		target.mCynonexPhoneNumEdt = finder.castView(view, R.id.edt_phonenum, "field 'mCynonexPhoneNumEdt'");
		view = finder.findRequiredView(source, R.id.btn_commit, "field 'mCynonexCommitBtn' and method 'onClick'");
		target.mCynonexCommitBtn = finder.castView(view, R.id.btn_commit, "field 'mCynonexCommitBtn'");
		// DebouncingOnClickListener drops taps that arrive while one is still being handled, so a
		// quick double tap does not reach commitSuggest twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_char, "field 'mCynonexCharTv'");
		target.mCynonexCharTv = finder.castView(view, R.id.tv_char, "field 'mCynonexCharTv'");
	}

	@Override
	public void unbind(T target) {
		target.mCynonexSuggestEdt = null;
		target.mCynonexPhoneNumEdt = null;
		target.mCynonexCommitBtn = null;
		target.mCynonexCharTv = null;
	}
}
