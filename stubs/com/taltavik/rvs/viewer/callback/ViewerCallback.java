// Stand-in for the video SDK's ViewerCallback; written from its callers (Viewer, and
// AVViewerManager through ViewerInitHelper).
package com.taltavik.rvs.viewer.callback;

import com.taltavik.rvs.viewer.constant.LoginError;
import com.taltavik.rvs.viewer.constant.LoginState;
import com.taltavik.rvs.viewer.constant.RvsSessionState;

/**
 * Viewer 的回调事件
 */
public interface ViewerCallback
{
    void onLoginResult(LoginState loginState, int progress, LoginError loginError);

    void onUpdateCID(long cid);

    void onSessionStateChange(long streamerCID, RvsSessionState sessionState);
}
