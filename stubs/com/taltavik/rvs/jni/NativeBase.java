// Stand-in for the video SDK's NativeBase (its native library is not here); plain Java, written
// from its caller Viewer.
package com.taltavik.rvs.jni;

import android.content.Context;

import java.io.File;

/**
 * SDK 基础：初始化/销毁、版本号、调试日志
 */
public class NativeBase
{
    private static final String SDK_VERSION = "stand-in";

    private boolean sysInited = false;

    private boolean debugEnable = false;

    /**
     * 初始化：两个目录须存在或能建立。成功返回 0，否则 -1。
     */
    public int sysInit(Context context, String dataPath1, String dataPath2)
    {
        File configDir = new File(dataPath1);
        File cacheDir = new File(dataPath2);
        configDir.mkdirs();
        cacheDir.mkdirs();
        sysInited = configDir.isDirectory() && cacheDir.isDirectory();
        return sysInited ? 0 : -1;
    }

    public void sysDestroy()
    {
        sysInited = false;
    }

    public String getSDKVersion()
    {
        return SDK_VERSION;
    }

    public void enableDebug(boolean enable)
    {
        debugEnable = enable;
    }

    public void closeLog()
    {
        debugEnable = false;
    }
}
