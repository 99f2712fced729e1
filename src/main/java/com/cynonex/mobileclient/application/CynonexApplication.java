/*
 * Runs once per process before any activity starts. It first stores the application context in a
 * static field, then hands it to the image loader and the video viewer library. Next it turns log
 * saving on or off from the test preferences, off when the flag was never set. Last, it starts the
 * robot server connection.
 */
package com.cynonex.mobileclient.application;

import android.app.Application;
import android.content.Context;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libviewer.utils.AVViewerManager;
import com.cynonex.mobileclient.manager.CynonexTCPManager;
import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.mobileclient.utils.ImageUtils;

/**
 * 应用入口：保存全局 Context，初始化图片加载、视频 SDK、日志，并按设置连接机器人服务器
 */
public class CynonexApplication extends Application {
    private static final String TAG = CynonexApplication.class.getSimpleName();
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageUtils.init(context);
        AVViewerManager.initContext(context);
        Logger.setSaveLog(getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE)
                .getBoolean(TestConstants.SP_SAVE_LOG, false));
        CynonexTCPManager.start(context);
    }
}
