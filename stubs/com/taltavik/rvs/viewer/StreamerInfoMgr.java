// Stand-in for the video SDK's StreamerInfoMgr; written from its caller Viewer. Streamer
// information comes over a session through the native layer, which is not here, so there is nothing
// to set up.
package com.taltavik.rvs.viewer;

/**
 * 直播端信息管理
 */
public class StreamerInfoMgr
{
    public void init()
    {
    }
}
