/*
 * Marker event with no fields; its type alone carries the play signal.
 */
package com.cynonex.mobileclient.event;

/**
 * 播放
 */
public class PlayEvent {
    private static final String TAG = PlayEvent.class.getSimpleName();
}
