/*
 * Lets an observer run code around each integration pass of a rebound BaseSpringSystem, with one
 * method called before the pass and one after.
 */
package com.cynonex.mobileclient.widget.togglebutton.facebook.rebound;

import com.facebook.rebound.BaseSpringSystem;

/**
 * 在spring系统每次计算时间片的前后得到回调
 */
public interface SpringSystemListener {

  void onBeforeIntegrate(BaseSpringSystem springSystem);

  void onAfterIntegrate(BaseSpringSystem springSystem);
}
