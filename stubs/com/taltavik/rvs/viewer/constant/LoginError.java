// Stand-in for the video SDK's LoginError enum; written from its callers (Viewer, NativeAuth
// stand-in; 999 = wrong package as Viewer.login reports it).
package com.taltavik.rvs.viewer.constant;

/**
 * 登录错误
 */
public enum LoginError
{
    NONE(0), LICENSE_EMPTY(1), LICENSE_INVALID(2), WRONG_PACKAGE(999);

    private final int value;

    LoginError(int value)
    {
        this.value = value;
    }

    public int intValue()
    {
        return value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static LoginError valueOfInt(int value)
    {
        for (LoginError item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
