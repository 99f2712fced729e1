// Stand-in for the video SDK's Media; written from its caller Viewer. The media work is done by the
// native layer (NativeMedia's native methods), which is not here, so there is nothing to start or
// stop.
package com.taltavik.rvs.viewer;

/**
 * 媒体模块
 */
public class Media
{
    public void init()
    {
    }

    public void destroy()
    {
    }
}
