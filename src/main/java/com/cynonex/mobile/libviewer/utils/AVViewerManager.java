/*
 * Wraps the shared Viewer as a single ViewerInitHelper instance that supplies its identity values
 * and turns its login, streamer presence and session callbacks into listener calls. Each callback
 * first forwards the raw state to the OnViewerEventListener. It then reduces that state to a
 * boolean for the LoginListener, and login results also update the hasLogin flag. The constructor
 * hands the static context to the base class, so initContext has to run before the first
 * getInstance. sendCommand and connectStreamer go straight to the Viewer.
 */
package com.cynonex.mobile.libviewer.utils;

import android.content.Context;
import android.util.Log;

import com.taltavik.rvs.viewer.Viewer;
import com.taltavik.rvs.viewer.constant.LoginError;
import com.taltavik.rvs.viewer.constant.LoginState;
import com.taltavik.rvs.viewer.constant.RvsSessionState;
import com.taltavik.rvs.viewer.constant.StreamerConfigState;
import com.taltavik.rvs.viewer.constant.StreamerInfoType;
import com.taltavik.rvs.viewer.constant.StreamerPresenceState;
import com.taltavik.rvs.viewer.ui.ViewerInitHelper;

public class AVViewerManager extends ViewerInitHelper {

  private final static String TAG = AVViewerManager.class.getSimpleName();

  /**
   * Read only by the constructor, so a context set after the instance exists never reaches it.
   */
  private static Context sContext = null;

  private static AVViewerManager sInstance = null;

  private Viewer mViewer;

  private OnViewerEventListener mViewerListener;

  private LoginListener mLoginListener;

  /**
   * Set only by onLoginResult and cleared by destroy.
   */
  private boolean mHasLogin = false;

  private AVViewerManager() {
    super(sContext);
    mViewer = Viewer.getViewer();
  }

  @Override
  public String getCompanyID() {
    return "YOUR_COMPANY_ID";
  }

  @Override
  public long getCompanyKey() {
    return 0L;
  }

  @Override
  public String getAppID() {
    return "YOUR_APP_ID";
  }

  @Override
  public String getLicense() {
    return "";
  }

  /**
   * Only LoginState.CONNECTED counts as logged in. Every other state clears the flag and reports
   * false, whatever its progress value.
   */
  @Override
  public void onLoginResult(LoginState loginState, int progress, LoginError loginError) {
    Log.d(TAG, "onLoginResult() LoginState = " + loginState.toString());
    if (mViewerListener != null) {
      mViewerListener.onLoginStateChanged(loginState, progress, loginError);
    }
    if (loginState == LoginState.CONNECTED) {
      mHasLogin = true;
      if (mLoginListener != null) {
        mLoginListener.onLoginResult(true);
      }
    } else {
      mHasLogin = false;
      if (mLoginListener != null) {
        mLoginListener.onLoginResult(false);
      }
    }
  }

  public void setLoginListener(LoginListener mLoginListener) {
    this.mLoginListener = mLoginListener;
  }

  /**
   * ONLINE reports true to the LoginListener and every other presence state reports false. The raw
   * state goes to the event listener first.
   */
  @Override
  public void onStreamerPresenceState(long streamerCID, StreamerPresenceState presenceState) {
    Log.d(TAG, "onStreamerPresenceState()");
    if (mViewerListener != null) {
      mViewerListener.onStreamerStateChanged(streamerCID, presenceState);
    }
    if (presenceState == StreamerPresenceState.ONLINE) {
      if (mLoginListener != null) {
        mLoginListener.onRobotOnline(true);
      }
    } else {
      if (mLoginListener != null) {
        mLoginListener.onRobotOnline(false);
      }
    }
  }

  /**
   * Only CONNECTED and DISCONNECTED reach the LoginListener; any other session state is passed to
   * the event listener alone.
   */
  @Override
  public void onSessionStateChange(long streamerCID, RvsSessionState sessionState) {
    Log.d(TAG, "onSessionStateChanged() sessionState = " + sessionState.toString());
    if (mViewerListener != null) {
      mViewerListener.onStreamerSessionStateChanged(streamerCID, sessionState);
    }
    if (sessionState == RvsSessionState.CONNECTED) {
      if (mLoginListener != null) {
        mLoginListener.onSessionChange(true);
      }
    } else if (sessionState == RvsSessionState.DISCONNECTED) {
      if (mLoginListener != null) {
        mLoginListener.onSessionChange(false);
      }
    }
  }

  @Override
  public void onStreamerConfigState(long streamerCID, StreamerConfigState streamerConfigState) {
    Log.d(TAG, "onStreamerConfigState()");
  }

  @Override
  public void onUpdateCID(long cid) {
    Log.d(TAG, "onUpdateCID() cid = " + cid);
  }

  @Override
  public void onStreamerInfoUpdate(long streamerCID, StreamerInfoType streamerInfoType) {
    Log.d(TAG, "onStreamerInfoUpdate() streamerCID = " + streamerCID);
  }

  public static void initContext(Context context) {
    sContext = context;
  }

  /**
   * Login, presence and session changes are also passed on to this listener.
   */
  public void setViewerListener(OnViewerEventListener listener) {
    this.mViewerListener = listener;
  }

  /**
   * Hands the command unchanged to the Viewer's command object; nothing here checks that a login
   * or session exists.
   */
  public void sendCommand(long cid, int commandType, String commandId) {
    mViewer.getCommand().sendCustomCommand(cid, commandType, commandId);
  }

  public boolean connectStreamer(long cid, String userName, String password) {
    return this.mViewer.connectStreamer(cid, userName, password);
  }

  /**
   * Creates the instance on the first call with whatever context initContext stored by then, and
   * returns that same object afterwards.
   */
  public static AVViewerManager getInstance() {
    if (sInstance == null) {
      synchronized (AVViewerManager.class) {
        sInstance = new AVViewerManager();
      }
    }
    return sInstance;
  }

  /**
   * Logs out through the shared instance and clears the flag, but keeps sInstance, so getInstance
   * still returns this object.
   */
  public void destroy() {
    sInstance.logout();
    mHasLogin = false;
  }

  public boolean hasLogin() {
    return mHasLogin;
  }

  /**
   * Boolean view of the same events: onLoginResult follows the login state, onRobotOnline follows
   * presence, and onSessionChange follows session connect or disconnect.
   */
  public interface LoginListener {
    public void onLoginResult(boolean login);

    public void onRobotOnline(boolean isOnline);

    public void onSessionChange(boolean isCreate);
  }
}
