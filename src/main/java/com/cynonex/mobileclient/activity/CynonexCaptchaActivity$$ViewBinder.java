/*
 * Binds the captcha screen's eight views into the activity's fields and wires four of them to the
 * activity's onClick; unbind nulls those fields again. Each view is looked up with
 * findRequiredView and then cast to its field type with castView. The quoted description names the
 * field, and the method where there is one, for the error raised when the lookup or the cast
 * fails.
 */
package com.cynonex.mobileclient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynonex.mobileclient.R;

/**
 * ButterKnife binder for CynonexCaptchaActivity. Every view is required, so binding fails if any id
 * is missing from the layout.
 */
public class CynonexCaptchaActivity$$ViewBinder<T extends CynonexCaptchaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. Every listener is attached to the view just found, before the
    // variable moves on to the next one.
    View view;
    view = finder.findRequiredView(source, R.id.cynonex_captcha_et_phone, "field 'mEtCaptchaPhone'");
    target.mEtCaptchaPhone = finder.castView(view, R.id.cynonex_captcha_et_phone, "field 'mEtCaptchaPhone'");
    view = finder.findRequiredView(source, R.id.cynonex_captcha_et_cap, "field 'mCynonexCaptchaEtCap'");
    target.mCynonexCaptchaEtCap = finder.castView(view, R.id.cynonex_captcha_et_cap, "field 'mCynonexCaptchaEtCap'");
    view = finder.findRequiredView(source, R.id.cynonex_captcha_et_send_cap, "field 'mCynonexCaptchaEtSendCap' and method 'onClick'");
    target.mCynonexCaptchaEtSendCap = finder.castView(view, R.id.cynonex_captcha_et_send_cap, "field 'mCynonexCaptchaEtSendCap'");
    // ButterKnife's debouncing listener drops further clicks until a reset posted to the main
    // thread runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cynonex_captcha_tv, "field 'mCynonexCaptchaTv' and method 'onClick'");
    target.mCynonexCaptchaTv = finder.castView(view, R.id.cynonex_captcha_tv, "field 'mCynonexCaptchaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cynonex_captcha_cb, "field 'mCynonexCaptchaCb'");
    target.mCynonexCaptchaCb = finder.castView(view, R.id.cynonex_captcha_cb, "field 'mCynonexCaptchaCb'");
    view = finder.findRequiredView(source, R.id.cynonex_captcha_tv_arg, "field 'mCynonexCaptchaTvArg' and method 'onClick'");
    target.mCynonexCaptchaTvArg = finder.castView(view, R.id.cynonex_captcha_tv_arg, "field 'mCynonexCaptchaTvArg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cynonex_capcha_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = finder.castView(view, R.id.cynonex_capcha_delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Bound as a field only; this view gets no click listener.
    view = finder.findRequiredView(source, R.id.ll, "field 'mll'");
    target.mll = finder.castView(view, R.id.ll, "field 'mll'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtCaptchaPhone = null;
    target.mCynonexCaptchaEtCap = null;
    target.mCynonexCaptchaEtSendCap = null;
    target.mCynonexCaptchaTv = null;
    target.mCynonexCaptchaCb = null;
    target.mCynonexCaptchaTvArg = null;
    target.mDelete = null;
    target.mll = null;
  }
}
