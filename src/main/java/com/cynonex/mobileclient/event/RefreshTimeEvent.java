/*
 * Empty event class whose type alone tells listeners to update the time.
 */
package com.cynonex.mobileclient.event;

/**
 *同步时间通知更新时间
 */
public class RefreshTimeEvent {

    public RefreshTimeEvent() {
    }
}
