// Stand-in for the video SDK's CustomCommandListener; written from its callers (NativeCommand,
// Viewer).
package com.taltavik.rvs.viewer.callback;

/**
 * 收到直播端发来的命令
 */
public interface CustomCommandListener
{
    void onCustomCommandListener(long remoteCID, int cmdID, String cmd);
}
