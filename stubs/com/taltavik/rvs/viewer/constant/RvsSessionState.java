// Stand-in for the video SDK's RvsSessionState enum; written from its callers (Viewer maps usable
// presence to 2 and the rest to 3; AVViewerManager).
package com.taltavik.rvs.viewer.constant;

/**
 * 与直播端的会话状态
 */
public enum RvsSessionState
{
    IDLE(0), CONNECTING(1), CONNECTED(2), DISCONNECTED(3);

    private final int value;

    RvsSessionState(int value)
    {
        this.value = value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static RvsSessionState vauleOfInt(int value)
    {
        for (RvsSessionState item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
