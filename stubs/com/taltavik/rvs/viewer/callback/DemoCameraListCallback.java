// Stand-in for the video SDK's DemoCameraListCallback; written from its caller Viewer.
package com.taltavik.rvs.viewer.callback;

import com.taltavik.rvs.viewer.bean.DemoCameraInfo;

/**
 * 演示摄像头列表
 */
public interface DemoCameraListCallback
{
    void cameraList(DemoCameraInfo[] cameraInfos);
}
