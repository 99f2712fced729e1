// Stand-in for the video SDK's LoginState enum; written from its callers (Viewer, AVViewerManager,
// NativeAuth stand-in).
package com.taltavik.rvs.viewer.constant;

/**
 * 登录状态
 */
public enum LoginState
{
    IDLE(0), CONNECTING(1), CONNECTED(2), FAILED(3);

    private final int value;

    LoginState(int value)
    {
        this.value = value;
    }

    public int intValue()
    {
        return value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static LoginState valueOfInt(int value)
    {
        for (LoginState item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
