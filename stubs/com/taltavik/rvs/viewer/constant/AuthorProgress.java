// Stand-in for the video SDK's AuthorProgress enum; written from its callers (Viewer, NativeAuth
// stand-in).
package com.taltavik.rvs.viewer.constant;

/**
 * 登录进度：登录停在哪一步
 */
public enum AuthorProgress
{
    NONE(0), AUTHORIZING(1);

    private final int value;

    AuthorProgress(int value)
    {
        this.value = value;
    }

    public int intValue()
    {
        return value;
    }

    /** 由整数值得到枚举，未知的值为 null */
    public static AuthorProgress valueOfInt(int value)
    {
        for (AuthorProgress item : values())
        {
            if (item.value == value)
            {
                return item;
            }
        }
        return null;
    }
}
