/*
 * Connects a CynonexApplianceAir activity to its layout. bind looks up ten views by id, stores
 * them in the activity's package-visible fields and sends taps on five of them to the single
 * onclick method. unbind clears the same ten fields. bind must run after the layout exists, and
 * unbind is its counterpart for releasing the view references.
 */
package com.cynonex.mobileclient.activity.appliances;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynonex.mobileclient.R;

/**
 * Binds the views and click handlers of CynonexApplianceAir. Every view is required, so a layout
 * without one of these ids fails at bind time.
 */
public class CynonexApplianceAir$$ViewBinder<T extends CynonexApplianceAir> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView. The quoted description is used only in the
    // error raised when the id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.text_show, "field 'mShowTv'");
    target.mShowTv = finder.castView(view, R.id.text_show, "field 'mShowTv'");
    view = finder.findRequiredView(source, R.id.text_mode, "field 'mModeTv'");
    target.mModeTv = finder.castView(view, R.id.text_mode, "field 'mModeTv'");
    view = finder.findRequiredView(source, R.id.text_wind_count, "field 'mWindCountTv'");
    target.mWindCountTv = finder.castView(view, R.id.text_wind_count, "field 'mWindCountTv'");
    view = finder.findRequiredView(source, R.id.text_wind_dir, "field 'mWindDirTv'");
    target.mWindDirTv = finder.castView(view, R.id.text_wind_dir, "field 'mWindDirTv'");
    view = finder.findRequiredView(source, R.id.temp_seekBar, "field 'mTempSb'");
    target.mTempSb = finder.castView(view, R.id.temp_seekBar, "field 'mTempSb'");
    // From here on each view is both stored and clickable, so its description names the method
    // too. All five listeners call the same onclick, which tells the buttons apart by view id.
    view = finder.findRequiredView(source, R.id.air_mode, "field 'mAirModeIBtn' and method 'onclick'");
    target.mAirModeIBtn = finder.castView(view, R.id.air_mode, "field 'mAirModeIBtn'");
    // DebouncingOnClickListener drops repeat clicks that arrive while an earlier click is still
    // being handled, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.air_speed, "field 'mAirSpeed' and method 'onclick'");
    target.mAirSpeed = finder.castView(view, R.id.air_speed, "field 'mAirSpeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.air_wind, "field 'mAirWind' and method 'onclick'");
    target.mAirWind = finder.castView(view, R.id.air_wind, "field 'mAirWind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_rep, "field 'mRepBtn' and method 'onclick'");
    target.mRepBtn = finder.castView(view, R.id.b_rep, "field 'mRepBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.air_power, "field 'mPowerBtn' and method 'onclick'");
    target.mPowerBtn = finder.castView(view, R.id.air_power, "field 'mPowerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mShowTv = null;
    target.mModeTv = null;
    target.mWindCountTv = null;
    target.mWindDirTv = null;
    target.mTempSb = null;
    target.mAirModeIBtn = null;
    target.mAirSpeed = null;
    target.mAirWind = null;
    target.mRepBtn = null;
    target.mPowerBtn = null;
  }
}
