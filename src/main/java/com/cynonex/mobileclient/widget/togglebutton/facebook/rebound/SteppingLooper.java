/*
 * Drives a rebound spring system with explicit time steps instead of frame callbacks. start resets
 * the clock to 0 and enables stepping, each step adds its time and runs one loop, and stop
 * disables further steps.
 */
package com.cynonex.mobileclient.widget.togglebutton.facebook.rebound;

import com.facebook.rebound.SpringLooper;

/**
 * 由外部调用step手动推进时间的looper
 */
public class SteppingLooper extends SpringLooper {

  private long mLastTime;
  private boolean mStarted;

  @Override
  public void start() {
    mStarted = true;
    mLastTime = 0;
  }

  /**
   * Returns false without looping when no system is attached or start has not been called.
   * Otherwise it reports whether the system is idle. For example, after start, step(16) twice
   * loops at times 16 and then 32.
   */
  public boolean step(long timeStep) {
    if (mSpringSystem == null || !mStarted) {
      return false;
    }

    long time = mLastTime + timeStep;
    mSpringSystem.loop(time);
    mLastTime = time;
    return mSpringSystem.getIsIdle();
  }

  @Override
  public void stop() {
    mStarted = false;
  }
}
