/*
 * Marker event with no data; its type alone asks for a screen refresh.
 */
package com.cynonex.mobileclient.event;

/**
 * 刷新界面
 */
public class RefreshEvent {
    private static final String TAG = RefreshEvent.class.getSimpleName();
}
