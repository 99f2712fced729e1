// Stand-in for the video SDK's LanSearchCallback; its caller Viewer only hands it to NativeAuth, so
// it declares nothing.
package com.taltavik.rvs.viewer.callback;

/**
 * 局域网搜索结果
 */
public interface LanSearchCallback
{
}
