// Stand-in for the video SDK's RvsPerrConnType enum; written from its callers
// (Viewer.getRvsPerrConnType).
package com.taltavik.rvs.viewer.constant;

/**
 * P2P 连接方式
 */
public enum RvsPerrConnType
{
    NONE(0), DIRECT(1), RELAY(2);

    private final int value;

    RvsPerrConnType(int value)
    {
        this.value = value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static RvsPerrConnType valueOfInt(int value)
    {
        for (RvsPerrConnType item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
