package com.cynonex.mobile.libviewer.utils;

import com.taltavik.rvs.viewer.constant.LoginError;
import com.taltavik.rvs.viewer.constant.LoginState;
import com.taltavik.rvs.viewer.constant.MediaStreamState;
import com.taltavik.rvs.viewer.constant.RvsSessionState;
import com.taltavik.rvs.viewer.constant.StreamerPresenceState;

/**
 * Callback set for login, streamer presence, session, custom data and media stream events.
 * AVViewerManager passes its login, presence and session changes on to one of these.
 */
public interface OnViewerEventListener {

    void onLoginStateChanged(LoginState loginState, int progress, LoginError loginError);

    void onStreamerStateChanged(long streamerCID, StreamerPresenceState presenceState);

    /**
     * Raw bytes as sent by the streamer identified by streamerCID.
     */
    void onReceiveCustomData(long streamerCID, byte[] data);

    void onStreamerSessionStateChanged(long streamerCID, RvsSessionState sessionState);

    void onMediaStreamStateChanged(MediaStreamState streamState);

}
