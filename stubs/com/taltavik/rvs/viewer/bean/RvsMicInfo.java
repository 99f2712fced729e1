// Stand-in for the video SDK's RvsMicInfo bean; its callers (StreamerInfo (field type)) read no
// member of it.
package com.taltavik.rvs.viewer.bean;

/**
 * 麦克风信息
 */
public class RvsMicInfo
{
}
