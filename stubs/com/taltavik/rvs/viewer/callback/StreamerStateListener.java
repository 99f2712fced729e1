// Stand-in for the video SDK's StreamerStateListener; written from its callers (Viewer, and
// AVViewerManager through ViewerInitHelper).
package com.taltavik.rvs.viewer.callback;

import com.taltavik.rvs.viewer.constant.StreamerConfigState;
import com.taltavik.rvs.viewer.constant.StreamerPresenceState;

/**
 * 直播端状态
 */
public interface StreamerStateListener
{
    void onStreamerConfigState(long streamerCID, StreamerConfigState streamerConfigState);

    void onStreamerPresenceState(long streamerCID, StreamerPresenceState presenceState);
}
