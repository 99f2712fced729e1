// Stand-in for the video SDK's NativeDeviceInfo (its native library is not here); plain Java,
// written from its caller Viewer.
package com.taltavik.rvs.jni;

/**
 * 本机信息：语言、系统版本、应用版本、推送令牌，以及云端分配的 CID
 */
public class NativeDeviceInfo
{
    private static NativeDeviceInfo instance = null;

    private String language;

    private String osVersion;

    private String version;

    private String pushToken;

    /** 云端登录成功后分配；登录总被拒绝，所以一直为 null */
    private String cid;

    public static synchronized NativeDeviceInfo getInstance()
    {
        if (instance == null)
        {
            instance = new NativeDeviceInfo();
        }
        return instance;
    }

    private NativeDeviceInfo()
    {
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setOsVersion(String osVersion)
    {
        this.osVersion = osVersion;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public void setPushToken(String pushToken)
    {
        this.pushToken = pushToken;
    }

    public String getCid()
    {
        return cid;
    }
}
