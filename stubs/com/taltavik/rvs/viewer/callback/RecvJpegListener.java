// Stand-in for the video SDK's RecvJpegListener; written from its caller NativeMedia.
package com.taltavik.rvs.viewer.callback;

/**
 * 收到 JPEG 图片
 */
public interface RecvJpegListener
{
    void onRecvJpeg(long channel, byte[] data);
}
