// Stand-in for the video SDK's RvsSessionState enum; written from its callers (Viewer reports
// usable presence as CONNECTED and the rest as DISCONNECTED; AVViewerManager).
package com.taltavik.rvs.viewer.constant;

/**
 * 与直播端的会话状态
 */
public enum RvsSessionState
{
    CONNECTED, DISCONNECTED
}
