/*
 * Event carrying a boolean result for the robot-online callback, set at construction.
 */
package com.cynonex.mobileclient.event;

/**
 *机器上线回调
 */
public class RobotOnline {
    private static final String TAG = RobotOnline.class.getSimpleName();
    public boolean result;

    public RobotOnline(boolean result) {
        this.result = result;
    }
}
