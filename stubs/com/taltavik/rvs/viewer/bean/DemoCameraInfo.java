// Stand-in for the video SDK's DemoCameraInfo bean; its callers (Viewer, NativeAuth (element type))
// read no member of it.
package com.taltavik.rvs.viewer.bean;

/**
 * 演示摄像头信息
 */
public class DemoCameraInfo
{
}
