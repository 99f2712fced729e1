// Stand-in for the video SDK's StreamerInfoType enum; its caller AVViewerManager only takes it as a
// parameter type, so it holds no constants.
package com.taltavik.rvs.viewer.constant;

/**
 * 直播端信息类型
 */
public enum StreamerInfoType
{
}
