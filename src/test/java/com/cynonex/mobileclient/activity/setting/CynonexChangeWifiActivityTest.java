/*
 * Tests the robot network screen with both a robot stub and a backend stub. A network change
 * accepted by the backend is passed on to the robot through mRobot::changeNetMode. The robot's
 * ROBOT_INFO_SYNC messages go to mSyncs. Each mSyncs.next() waits for one sync, which the screen
 * then shows. The test covers the first sync, a change refused for a bad token, a successful
 * change to 4G, and the move to Wi-Fi setup.
 */
package com.cynonex.mobileclient.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.RobotLink;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.stubs.BackendServer;
import com.cynonex.stubs.RobotServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 机器人网络界面：同步（201→202）、经后台替身切换网络、机器人重新上线（206） */
@RunWith(RobolectricTestRunner.class)
public class CynonexChangeWifiActivityTest {
    private final RobotServer mRobot = new RobotServer(6030);
    /**
     * Each network mode change the backend accepts is forwarded to the robot stub, which then
     * reports the new state.
     */
    private final BackendServer mBackend = new BackendServer(18080, mRobot::changeNetMode);
    private final RobotLink.Replies<Object> mSyncs = new RobotLink.Replies<>();
    private ActivityController<CynonexChangeWifiActivity> mController;

    @Before
    public void setUp() throws Exception {
        mRobot.start();
        mBackend.start();
        mBackend.addAccount("13800000005", "pw");
        // Stored under access_token so the screen's backend calls are authorised.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "access_token",
                "Bearer " + mBackend.issueToken("13800000005"));
        RobotLink.connect();
    }

    @After
    public void tearDown() {
        RobotLink.release();
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.ROBOT_INFO_SYNC, mSyncs);
        mBackend.stop();
        mRobot.stop();
        RobotLink.awaitDisconnected();
    }

    @Test
    public void changeGoesThroughBackendAndRobotOnlineReenablesIt() throws Exception {
        // Held while the activity starts, so the first sync is not handled before mSyncs is
        // listening.
        RobotLink.hold();
        mController = Robolectric.buildActivity(CynonexChangeWifiActivity.class,
                new Intent().putExtra("wifiName", "家里").putExtra("is4G", false)).setup();
        CynonexChangeWifiActivity screen = mController.get();
        NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.ROBOT_INFO_SYNC, mSyncs);
        RobotLink.release();
        mSyncs.next();
        TextView change = (TextView) screen.findViewById(R.id.change);
        TextView status = (TextView) screen.findViewById(R.id.net_status);
        // The Wi-Fi name, online state and SIM number are the values the robot stub reports in its
        // first sync.
        assertEquals(Arrays.asList("CynonexHome", "机器人状态：在线", "89860000000000000001", "已连接WIFI", "切换到4G"),
                Arrays.asList(screen.mCynonexWifiNameTv.getText().toString(),
                        screen.mCynonexWifiStateTv.getText().toString(), screen.mSimNum.getText().toString(),
                        status.getText().toString(), change.getText().toString()));
        // 机器人有 4G 卡：显示 4G 面板
        assertEquals(View.VISIBLE, screen.fourg.getVisibility());
        assertEquals(View.GONE, screen.ll.getVisibility());

        // 后台拒绝（未登录）：提示失败，下一次仍是切换到 4G
        SpUtils.putString(screen, "access_token", "Bearer signed-out");
        change.performClick();
        RobotLink.idleUntil(() -> "切换失败".equals(ShadowToast.getTextOfLatestToast()));
        // A valid token is restored before the real change.
        SpUtils.putString(screen, "access_token", "Bearer " + mBackend.issueToken("13800000005"));

        change.performClick();
        // While the change is in progress the button is disabled and reads 切换中.
        RobotLink.idleUntil(() -> !change.isEnabled());
        assertEquals("切换中", change.getText().toString());

        RobotLink.idleUntil(change::isEnabled);
        // The robot's next sync after the change reports a 4G connection, so the button now offers
        // Wi-Fi.
        mSyncs.next();
        assertEquals("已连接4G", status.getText().toString());
        assertEquals("切换到WIFI", change.getText().toString());

        screen.findViewById(R.id.btn_change_wifi_g).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CynonexWifiConfigActivity.class.getName(), next.getComponent().getClassName());
        // 1 marks that the config screen was opened from here. This screen finishes once the
        // config screen starts.
        assertEquals(1, next.getIntExtra("INTENT_EXTRA_FROM", 0));
        assertTrue(screen.isFinishing());
    }
}
