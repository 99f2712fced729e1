// Stand-in for the video SDK's AvsLog; written from its callers (Viewer, NativeCommand). Plain
// Java, so the SDK's classes also run outside Android.
package com.taltavik.rvs.internal;

/**
 * SDK 日志，Viewer.setDebugEnable 打开之前不输出
 */
public final class AvsLog
{
    private static boolean enable = false;

    private AvsLog()
    {
    }

    public static void enableLog(boolean enableLog)
    {
        enable = enableLog;
    }

    public static void i(Class<?> cls, String method, String msg)
    {
        if (enable)
        {
            System.out.println(cls.getSimpleName() + " " + method + " " + msg);
        }
    }

    public static void e(Class<?> cls, String method, String msg)
    {
        if (enable)
        {
            System.err.println(cls.getSimpleName() + " " + method + " " + msg);
        }
    }
}
