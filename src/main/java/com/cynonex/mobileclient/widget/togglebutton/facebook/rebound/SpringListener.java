package com.cynonex.mobileclient.widget.togglebutton.facebook.rebound;

import com.facebook.rebound.Spring;

/**
 * 订阅{@link Spring}动作回调的监听器
 *
 */
public interface SpringListener {

  /**
   * 当Spring动作开始时调用
   */
  void onSpringActivate(Spring spring);

  /**
   * Spring动作停止、进入静止状态时调用
   */
  void onSpringAtRest(Spring spring);

  /**
   * Spring的值更新时调用
   */
  void onSpringUpdate(Spring spring);

  /**
   * Spring的结束值改变时调用
   */
  void onSpringEndStateChange(Spring spring);
}
