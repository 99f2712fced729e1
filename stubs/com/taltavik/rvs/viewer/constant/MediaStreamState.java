// Stand-in for the video SDK's MediaStreamState enum; its caller OnViewerEventListener only takes
// it as a parameter type, so it holds no constants.
package com.taltavik.rvs.viewer.constant;

/**
 * 媒体流状态
 */
public enum MediaStreamState
{
}
