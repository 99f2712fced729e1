// Stand-in for the video SDK's MediaDataDesc bean; its callers (NativeMedia (parameter type)) read
// no member of it.
package com.taltavik.rvs.viewer.bean;

/**
 * 媒体数据描述
 */
public class MediaDataDesc
{
}
