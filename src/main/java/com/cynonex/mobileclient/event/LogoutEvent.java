/*
 * Marker event with no data, signalling logout by its type alone.
 */
package com.cynonex.mobileclient.event;

/**
 * 退出登录
 */
public class LogoutEvent {
    private static final String TAG = LogoutEvent.class.getSimpleName();
}
