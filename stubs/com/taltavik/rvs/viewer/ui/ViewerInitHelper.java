// Stand-in for the video SDK's ViewerInitHelper; written from its subclass AVViewerManager: the
// context constructor initialises the Viewer, registers itself for its callbacks, gives it the four
// login values and logs in; logout().
package com.taltavik.rvs.viewer.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import com.taltavik.rvs.viewer.Viewer;
import com.taltavik.rvs.viewer.callback.StreamerStateListener;
import com.taltavik.rvs.viewer.callback.ViewerCallback;
import com.taltavik.rvs.viewer.constant.StreamerInfoType;

/**
 * 初始化并登录 Viewer；子类给出登录信息并接收 Viewer 的回调
 */
public abstract class ViewerInitHelper implements ViewerCallback, StreamerStateListener
{
    private final Viewer viewer;

    public ViewerInitHelper(Context context)
    {
        viewer = Viewer.getViewer();
        viewer.init(context, getAppVersion(context), context.getFilesDir().getAbsolutePath(),
                context.getCacheDir().getAbsolutePath());
        viewer.setCallBack(this);
        viewer.setStreamerStateListener(this);
        viewer.setLoginInfo(getCompanyID(), getCompanyKey(), getAppID(), getLicense());
        viewer.login();
    }

    public abstract String getCompanyID();

    public abstract long getCompanyKey();

    public abstract String getAppID();

    public abstract String getLicense();

    public abstract void onStreamerInfoUpdate(long streamerCID, StreamerInfoType streamerInfoType);

    public void logout()
    {
        viewer.logout();
    }

    /** 应用的版本名称，取不到时为 null */
    private static String getAppVersion(Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }
}
