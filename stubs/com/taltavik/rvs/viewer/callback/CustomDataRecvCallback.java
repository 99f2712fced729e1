// Stand-in for the video SDK's CustomDataRecvCallback; written from its caller NativeCommand.
package com.taltavik.rvs.viewer.callback;

/**
 * 收到直播端发来的自定义数据：解析出的命令，以及整段原始数据
 */
public interface CustomDataRecvCallback
{
    void onCustomCommandListener(long remoteCID, int cmdID, String cmd);

    void onReceiveCustomData(long remoteCID, byte[] data);
}
