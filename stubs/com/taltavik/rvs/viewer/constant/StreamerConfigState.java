// Stand-in for the video SDK's StreamerConfigState enum; written from its callers (Viewer).
package com.taltavik.rvs.viewer.constant;

/**
 * 直播端配置状态
 */
public enum StreamerConfigState
{
    UNCONFIGURED(0), CONFIGURED(1);

    private final int value;

    StreamerConfigState(int value)
    {
        this.value = value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static StreamerConfigState valueOfInt(int value)
    {
        for (StreamerConfigState item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
