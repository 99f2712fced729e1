/*
 * Binds the network settings views from source into the fields of CynonexChangeWifiActivity. It
 * also attaches click listeners to the two Wi-Fi change buttons and the mode-switch text. Lookups
 * run in order and fail at the first required id the layout lacks, and unbind drops the field
 * references again. All three listeners forward to the single onClick, which tells the views apart
 * by id.
 */
package com.cynonex.mobileclient.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynonex.mobileclient.R;

public class CynonexChangeWifiActivity$$ViewBinder<T extends com.cynonex.mobileclient.activity.setting.CynonexChangeWifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_robot_wifi_name, "field 'mCynonexWifiNameTv'");
    target.mCynonexWifiNameTv = finder.castView(view, R.id.tv_robot_wifi_name, "field 'mCynonexWifiNameTv'");
    view = finder.findRequiredView(source, R.id.tv_robot_wifi_state, "field 'mCynonexWifiStateTv'");
    target.mCynonexWifiStateTv = finder.castView(view, R.id.tv_robot_wifi_state, "field 'mCynonexWifiStateTv'");
    // mCynonexWifiChangeBtn and the field-less btn_change_wifi_g view both get listeners, and
    // onClick handles the two ids the same way.
    view = finder.findRequiredView(source, R.id.btn_change_wifi, "field 'mCynonexWifiChangeBtn' and method 'onClick'");
    target.mCynonexWifiChangeBtn = finder.castView(view, R.id.btn_change_wifi, "field 'mCynonexWifiChangeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll and fourg are the two alternative panels that has4Gcard shows one at a time.
    view = finder.findRequiredView(source, R.id.net_setting_ll, "field 'll'");
    target.ll = finder.castView(view, R.id.net_setting_ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.net_setting_fourg, "field 'fourg'");
    target.fourg = finder.castView(view, R.id.net_setting_fourg, "field 'fourg'");
    // change is a TextView, yet it is clickable through this listener, and the activity enables
    // and disables it while a mode switch is pending.
    view = finder.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = finder.castView(view, R.id.change, "field 'change'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow, "field 'mFlow'");
    target.mFlow = finder.castView(view, R.id.flow, "field 'mFlow'");
    view = finder.findRequiredView(source, R.id.wifi_name, "field 'mWifiName'");
    target.mWifiName = finder.castView(view, R.id.wifi_name, "field 'mWifiName'");
    view = finder.findRequiredView(source, R.id.sim_num, "field 'mSimNum'");
    target.mSimNum = finder.castView(view, R.id.sim_num, "field 'mSimNum'");
    view = finder.findRequiredView(source, R.id.net_status, "field 'netStatus'");
    target.netStatus = finder.castView(view, R.id.net_status, "field 'netStatus'");
    view = finder.findRequiredView(source, R.id.iv_robot_icon, "field 'mIvRobotIcon'");
    target.mIvRobotIcon = finder.castView(view, R.id.iv_robot_icon, "field 'mIvRobotIcon'");
    // btn_change_wifi_g gets only a listener, so no field refers to it and unbind skips it.
    view = finder.findRequiredView(source, R.id.btn_change_wifi_g, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eleven fields set in bind. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCynonexWifiNameTv = null;
    target.mCynonexWifiStateTv = null;
    target.mCynonexWifiChangeBtn = null;
    target.ll = null;
    target.fourg = null;
    target.change = null;
    target.mFlow = null;
    target.mWifiName = null;
    target.mSimNum = null;
    target.netStatus = null;
    target.mIvRobotIcon = null;
  }
}
