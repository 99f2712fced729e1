// Stand-in for the video SDK's Command; written from its callers (Viewer, AVViewerManager). Its
// listener setter hands on to NativeCommand.getInstance(). Sending goes through the native
// custom-data channel over a session with the streamer; no session opens without a cloud sign-in,
// which is always refused here, so nothing is sent.
package com.taltavik.rvs.viewer;

import com.taltavik.rvs.jni.NativeCommand;
import com.taltavik.rvs.viewer.callback.CustomCommandListener;

/**
 * 与直播端之间的命令收发
 */
public class Command
{
    public void init()
    {
    }

    public void destroy()
    {
    }

    /** 内部命令的回复交给该监听器 */
    public void setInternalCommandListener(CustomCommandListener customCommandListener)
    {
        NativeCommand.getInstance().setInternalCommandListener(customCommandListener);
    }

    /** 发送用户命令；没有会话，发送失败 */
    public boolean sendCustomCommand(long remoteCID, int commandType, String command)
    {
        return false;
    }

    /** 发送内部命令；没有会话，发送失败 */
    public boolean sendInternalCommand(long remoteCID, int commandID, int commandType, byte[] data,
            CustomCommandListener customCommandListener)
    {
        return false;
    }
}
