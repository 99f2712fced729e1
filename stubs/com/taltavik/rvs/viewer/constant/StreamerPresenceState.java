// Stand-in for the video SDK's StreamerPresenceState enum; written from its callers (Viewer,
// AVViewerManager; Viewer reports CANUSE as ONLINE).
package com.taltavik.rvs.viewer.constant;

/**
 * 直播端在线状态
 */
public enum StreamerPresenceState
{
    OFFLINE(0), ONLINE(1), CANUSE(2);

    private final int value;

    StreamerPresenceState(int value)
    {
        this.value = value;
    }

    public int intValue()
    {
        return value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static StreamerPresenceState valueOfInt(int value)
    {
        for (StreamerPresenceState item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
