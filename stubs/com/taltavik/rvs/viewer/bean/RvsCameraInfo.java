// Stand-in for the video SDK's RvsCameraInfo bean; its callers (StreamerInfo (field type)) read no
// member of it.
package com.taltavik.rvs.viewer.bean;

/**
 * 摄像头信息
 */
public class RvsCameraInfo
{
}
