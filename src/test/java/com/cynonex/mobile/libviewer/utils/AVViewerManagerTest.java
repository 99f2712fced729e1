/*
 * Robolectric tests for AVViewerManager and Viewer. Each test sends CbpMessage objects through
 * CbpSys, then drains the main looper, and Rec records every callback as a string so the whole
 * event order is compared with one list. tearDown destroys the Viewer and nulls the static
 * instance fields of both classes by reflection, so each test starts from fresh singletons.
 * startManager sets the context, fetches the manager, attaches Rec as login and viewer listener,
 * and idles the looper.
 */
package com.cynonex.mobile.libviewer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taltavik.cbp.CbpMessage;
import com.taltavik.cbp.CbpSys;
import com.taltavik.rvs.jni.NativeCallbacksTest;
import com.taltavik.rvs.viewer.Viewer;
import com.taltavik.rvs.viewer.bean.DemoCameraInfo;
import com.taltavik.rvs.viewer.callback.DemoCameraListCallback;
import com.taltavik.rvs.viewer.callback.StreamerLocationListener;
import com.taltavik.rvs.viewer.callback.StreamerStateListener;
import com.taltavik.rvs.viewer.callback.ViewerCallback;
import com.taltavik.rvs.viewer.constant.LoginError;
import com.taltavik.rvs.viewer.constant.LoginState;
import com.taltavik.rvs.viewer.constant.MediaStreamState;
import com.taltavik.rvs.viewer.constant.RvsSessionState;
import com.taltavik.rvs.viewer.constant.StreamerConfigState;
import com.taltavik.rvs.viewer.constant.StreamerPresenceState;
import com.taltavik.rvs.viewer.util.SymbolPersistTool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AVViewerManager and Viewer over the SDK stand-ins; messages posted into CbpSys as the native layer would. */
@RunWith(RobolectricTestRunner.class)
public class AVViewerManagerTest {

  private final Context mContext = RuntimeEnvironment.getApplication();
  private final Rec mRec = new Rec();

  @After
  public void tearDown() throws Exception {
    // Destroys the instance the test used before the static fields holding it are cleared.
    Viewer.getViewer().destroy();
    reset(Viewer.class, "instance");
    reset(AVViewerManager.class, "sInstance");
  }

  private static void reset(Class<?> cls, String field) throws Exception {
    // setAccessible opens the private field; set(null, null) works because the field is static.
    Field f = cls.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, null);
  }

  private static void idle() {
    // Runs all tasks queued on the main looper so the callbacks reach Rec before the assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void post(int pid, int msgId, long cid, int ui1) {
    // Builds a message with pid and msgId, stores cid through setXXLSIZE at index 0 and ui1
    // through setUI at index 1, then sends it.
    CbpMessage msg = new CbpMessage(pid, msgId);
    msg.setXXLSIZE(0, cid);
    msg.setUI(1, ui1);
    CbpSys.sendMsg(msg);
  }

  private AVViewerManager startManager() {
    AVViewerManager.initContext(mContext);
    AVViewerManager manager = AVViewerManager.getInstance();
    // The listeners are attached after getInstance, so the test checks that events raised during
    // setup still reach them once the looper idles.
    manager.setLoginListener(mRec);
    manager.setViewerListener(mRec);
    idle();
    return manager;
  }

  @Test
  public void signInIsRefusedAndListenerSetAfterGetInstanceHearsIt() {
    AVViewerManager manager = startManager();
    // No licence was set before startManager, and the expected first event reports LICENSE_EMPTY,
    // followed by a false login result.
    assertEquals(Arrays.asList("state FAILED LICENSE_EMPTY", "login false"), mRec.events);
    assertFalse(manager.hasLogin());
  }

  @Test
  public void connectStreamerFailsWhileNotSignedIn() {
    // Sign-in failed inside startManager, so connecting to streamer 7 returns false.
    assertFalse(startManager().connectStreamer(7, "admin", "pw"));
  }

  @Test
  public void destroyLogsOut() {
    AVViewerManager manager = startManager();
    // Startup events are cleared so only those caused by destroy are compared.
    mRec.events.clear();
    manager.destroy();
    idle();
    assertEquals(Arrays.asList("state IDLE NONE", "login false"), mRec.events);
  }

  @Test
  public void presenceGoesToOnRobotOnlineAndSessionToOnSessionChange() {
    startManager();
    mRec.events.clear();
    // Two presence messages for cid 7. The expected list shows each one producing streamer,
    // online, session and sessionChange callbacks in that order, with CANUSE mapped to ONLINE and
    // CONNECTED and OFFLINE mapped to OFFLINE and DISCONNECTED.
    post(15, 4, 7, StreamerPresenceState.CANUSE.intValue());
    post(15, 4, 7, StreamerPresenceState.OFFLINE.intValue());
    idle();
    assertEquals(Arrays.asList("streamer 7 ONLINE", "online true", "session 7 CONNECTED", "sessionChange true",
        "streamer 7 OFFLINE", "online false", "session 7 DISCONNECTED", "sessionChange false"), mRec.events);
  }

  @Test
  public void viewerDispatchesWhatTheNativeLayerPosts() {
    Viewer viewer = Viewer.getViewer();
    // Viewer is set up directly, without AVViewerManager, with Rec as its callback, streamer-state
    // and camera-list listener.
    viewer.init(mContext, "1.0", mContext.getFilesDir().getPath(), mContext.getCacheDir().getPath());
    viewer.setCallBack(mRec);
    viewer.setStreamerStateListener(mRec);
    viewer.setDemoCameraListListener(mRec);
    viewer.setLoginInfo("company", 1L, "app", "licence");
    CbpMessage cid = new CbpMessage(0, 6);
    // The cid travels as a string at index 6; the expected event is cid 123.
    cid.setStr(6, "123");
    CbpSys.sendMsg(cid);
    CbpMessage login = new CbpMessage(15, 0);
    // The login state is at int index 0; the expected result callback reports progress 0 and error
    // NONE.
    login.setUI(0, LoginState.CONNECTED.intValue());
    CbpSys.sendMsg(login);
    CbpMessage symbol = new CbpMessage(15, 2);
    symbol.setStr(0, "sym-1");
    CbpSys.sendMsg(symbol);
    // The (15, 3) message for cid 7 matches the config event in the expected list; the presence
    // message that follows gives both a presence and a session-state event.
    post(15, 3, 7, 1);
    post(15, 4, 7, StreamerPresenceState.CANUSE.intValue());
    // A (32, 2) message with no fields matches the final cameras 0 event, an empty camera list.
    CbpSys.sendMsg(new CbpMessage(32, 2));
    idle();
    assertEquals(Arrays.asList("cid 123", "result CONNECTED 0 NONE", "config 7 CONFIGURED",
        "presence 7 ONLINE", "sessionState 7 CONNECTED", "cameras 0"), mRec.events);
    // The string from the (15, 2) message is expected to be stored and readable through
    // SymbolPersistTool.
    assertEquals("sym-1", SymbolPersistTool.getAvsSymbol());
  }

  @Test
  public void streamerLocationIsAnsweredThroughInternalCommandListener() throws Exception {
    // also after the SDK was destroyed and set up again on the same singleton
    Viewer viewer = Viewer.getViewer();
    String files = mContext.getFilesDir().getPath();
    viewer.init(mContext, "1.0", files, files);
    viewer.setLoginInfo("company", 1L, "app", "licence");
    // A full destroy and a second init on the same Viewer object come before the location request.
    viewer.destroy();
    viewer.init(mContext, "1.0", files, files);
    viewer.setLoginInfo("company", 1L, "app", "licence");
    // The call returns false, yet the reply for cid 5 delivered through
    // NativeCallbacksTest.jniRecv must still reach Rec exactly once with both coordinates parsed
    // from the JSON body.
    assertFalse(viewer.getStreamerLocation(5, mRec));
    NativeCallbacksTest.jniRecv(5, NativeCallbacksTest.frame(2, 0, "{\"latitude\":31.5,\"longitude\":120.25}"));
    assertEquals(Arrays.asList("location 31.5 120.25"), mRec.events);
  }

  /** Records every callback it hears. */
  private static class Rec implements AVViewerManager.LoginListener, OnViewerEventListener, ViewerCallback,
      StreamerStateListener, DemoCameraListCallback, StreamerLocationListener {
    /**
     * Events in arrival order; tests compare the whole list, so any extra or reordered callback
     * fails them.
     */
    final List<String> events = new ArrayList<>();

    /**
     * Each override appends a tag and its arguments; enums print through toString, which the
     * expected strings depend on.
     */
    @Override public void onLoginResult(boolean login) { events.add("login " + login); }
    @Override public void onRobotOnline(boolean isOnline) { events.add("online " + isOnline); }
    @Override public void onSessionChange(boolean isCreate) { events.add("sessionChange " + isCreate); }
    @Override public void onLoginStateChanged(LoginState s, int progress, LoginError e) { events.add("state " + s + " " + e); }
    @Override public void onStreamerStateChanged(long cid, StreamerPresenceState s) { events.add("streamer " + cid + " " + s); }
    @Override public void onReceiveCustomData(long cid, byte[] data) { events.add("data " + cid); }
    @Override public void onStreamerSessionStateChanged(long cid, RvsSessionState s) { events.add("session " + cid + " " + s); }
    @Override public void onMediaStreamStateChanged(MediaStreamState s) { events.add("media " + s); }
    @Override public void onLoginResult(LoginState s, int progress, LoginError e) { events.add("result " + s + " " + progress + " " + e); }
    @Override public void onUpdateCID(long cid) { events.add("cid " + cid); }
    @Override public void onSessionStateChange(long cid, RvsSessionState s) { events.add("sessionState " + cid + " " + s); }
    @Override public void onStreamerConfigState(long cid, StreamerConfigState s) { events.add("config " + cid + " " + s); }
    @Override public void onStreamerPresenceState(long cid, StreamerPresenceState s) { events.add("presence " + cid + " " + s); }
    /**
     * Only the number of cameras is recorded.
     */
    @Override public void cameraList(DemoCameraInfo[] infos) { events.add("cameras " + infos.length); }
    @Override public void onGetStreamerLocation(double lat, double lon) { events.add("location " + lat + " " + lon); }
  }
}
