// Stand-in for the video SDK's StreamerLocationListener; written from its caller Viewer.
package com.taltavik.rvs.viewer.callback;

/**
 * 直播端位置
 */
public interface StreamerLocationListener
{
    void onGetStreamerLocation(double latitude, double longitude);
}
