/*
 * Connects the personal-info screen's views to a CynonexMyInfoActivity. bind looks up six
 * clickable rows and seven text views by id in source, stores each in the matching target field,
 * and gives every row a debounced listener that forwards the tapped view to target.onclick, where
 * the view's id picks which field to edit. unbind sets all thirteen fields back to null so the
 * activity drops its view references.
 */
package com.cynonex.mobileclient.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynonex.mobileclient.R;

public class CynonexMyInfoActivity$$ViewBinder<T extends CynonexMyInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each findRequiredView fails with the quoted field description if the layout lacks that
		// id, so the layout must provide all thirteen ids used here.
		view = finder.findRequiredView(source, R.id.rl_onwer_nickname, "field 'mCynonexOwnerNicknameRl' and method 'onclick'");
		target.mCynonexOwnerNicknameRl = finder.castView(view, R.id.rl_onwer_nickname, "field 'mCynonexOwnerNicknameRl'");
		// The listener sits on the view just found, so the tapped row arrives as p0 and its id is
		// what onclick switches on; DebouncingOnClickListener drops taps that come while one is
		// still being handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_onwer_email, "field 'mCynonexOwnerEmailRl' and method 'onclick'");
		target.mCynonexOwnerEmailRl = finder.castView(view, R.id.rl_onwer_email, "field 'mCynonexOwnerEmailRl'");
		// Same forwarding as the nickname row; all six rows share the one onclick method rather
		// than each having a handler of its own.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_onwer_sex, "field 'mCynonexOwnerSexRl' and method 'onclick'");
		target.mCynonexOwnerSexRl = finder.castView(view, R.id.rl_onwer_sex, "field 'mCynonexOwnerSexRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// For this row onclick puts "birthday" as the style, not "birth".
		view = finder.findRequiredView(source, R.id.rl_onwer_birth, "field 'mCynonexOwnerBirthRl' and method 'onclick'");
		target.mCynonexOwnerBirthRl = finder.castView(view, R.id.rl_onwer_birth, "field 'mCynonexOwnerBirthRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_onwer_address, "field 'mCynonexOwnerAddressRl' and method 'onclick'");
		target.mCynonexOwnerAddressRl = finder.castView(view, R.id.rl_onwer_address, "field 'mCynonexOwnerAddressRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_onwer_hobby, "field 'mCynonexOwnerHobbyRl' and method 'onclick'");
		target.mCynonexOwnerHobbyRl = finder.castView(view, R.id.rl_onwer_hobby, "field 'mCynonexOwnerHobbyRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onclick(p0);
			}
		});
		// The seven text views get no listeners; they only show values filled in by initUserInfo
		// and, for the account, by initView.
		view = finder.findRequiredView(source, R.id.tv_onwer_account, "field 'mCynonexOwnerAccountTv'");
		target.mCynonexOwnerAccountTv = finder.castView(view, R.id.tv_onwer_account, "field 'mCynonexOwnerAccountTv'");
		view = finder.findRequiredView(source, R.id.tv_onwer_nickname, "field 'mCynonexOwnerNicknameTv'");
		target.mCynonexOwnerNicknameTv = finder.castView(view, R.id.tv_onwer_nickname, "field 'mCynonexOwnerNicknameTv'");
		view = finder.findRequiredView(source, R.id.tv_onwer_email, "field 'mCynonexOwnerEmailTv'");
		target.mCynonexOwnerEmailTv = finder.castView(view, R.id.tv_onwer_email, "field 'mCynonexOwnerEmailTv'");
		view = finder.findRequiredView(source, R.id.tv_onwer_sex, "field 'mCynonexOwnerSexTv'");
		target.mCynonexOwnerSexTv = finder.castView(view, R.id.tv_onwer_sex, "field 'mCynonexOwnerSexTv'");
		view = finder.findRequiredView(source, R.id.tv_onwer_birth, "field 'mCynonexOwnerBirthTv'");
		target.mCynonexOwnerBirthTv = finder.castView(view, R.id.tv_onwer_birth, "field 'mCynonexOwnerBirthTv'");
		view = finder.findRequiredView(source, R.id.tv_onwer_address, "field 'mCynonexOwnerAddressTv'");
		target.mCynonexOwnerAddressTv = finder.castView(view, R.id.tv_onwer_address, "field 'mCynonexOwnerAddressTv'");
		view = finder.findRequiredView(source, R.id.tv_onwer_hobby, "field 'mCynonexOwnerHobbyTv'");
		target.mCynonexOwnerHobbyTv = finder.castView(view, R.id.tv_onwer_hobby, "field 'mCynonexOwnerHobbyTv'");
	}

	@Override
	public void unbind(T target) {
		// Clears every field bind assigned, rows and text views alike; a field left out here would
		// keep its view reachable after unbind.
		target.mCynonexOwnerNicknameRl = null;
		target.mCynonexOwnerEmailRl = null;
		target.mCynonexOwnerSexRl = null;
		target.mCynonexOwnerBirthRl = null;
		target.mCynonexOwnerAddressRl = null;
		target.mCynonexOwnerHobbyRl = null;
		target.mCynonexOwnerAccountTv = null;
		target.mCynonexOwnerNicknameTv = null;
		target.mCynonexOwnerEmailTv = null;
		target.mCynonexOwnerSexTv = null;
		target.mCynonexOwnerBirthTv = null;
		target.mCynonexOwnerAddressTv = null;
		target.mCynonexOwnerHobbyTv = null;
	}
}
