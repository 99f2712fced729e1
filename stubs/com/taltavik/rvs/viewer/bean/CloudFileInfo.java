// Stand-in for the video SDK's CloudFileInfo bean; its callers (NativeMedia (return type)) read no
// member of it.
package com.taltavik.rvs.viewer.bean;

/**
 * 云录像文件信息
 */
public class CloudFileInfo
{
}
