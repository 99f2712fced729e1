// Stand-in for the video SDK's RecordFileInfo bean; its callers (NativeCommand (return type)) read
// no member of it.
package com.taltavik.rvs.viewer.bean;

/**
 * 录像文件信息
 */
public class RecordFileInfo
{
}
