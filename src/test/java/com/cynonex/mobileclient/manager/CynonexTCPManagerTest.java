/*
 * Connects the app's TCP client through CynonexTCPManager to a RobotServer on port 6030 and checks
 * what reaches a listener for one message type. Each connect switches to the test environment
 * through TestReceiver, starts the manager and adds the listener. Only then does it start the
 * robot and wait for the link to go active. The listener and an EventBus subscriber push every
 * event into one blocking queue, and await drops events until one of the wanted class and value
 * arrives or 20 s pass. tearDown removes the listener, unregisters from the bus and stops the
 * robot.
 */
package com.cynonex.mobileclient.manager;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.event.RobotOnline;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.MachineBothMsgProto;
import com.cynonex.mobileclient.protocol.StringMsgPro;
import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.mobileclient.test.TestReceiver;
import com.cynonex.stubs.RobotServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * 通过 CynonexTCPManager 按测试设置连到本机的机器人替身（localhost:6030）。
 * 连接是进程内单例：每个测试在机器人启动前挂上监听，所以只看到这次连接之后的事件。
 */
@RunWith(RobolectricTestRunner.class)
public class CynonexTCPManagerTest {
    private final RobotServer mRobot = new RobotServer(6030);
    /**
     * Holds received data, active-state flags and RobotOnline events in the order they arrive;
     * null data goes in as "null", because LinkedBlockingQueue rejects null.
     */
    private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<>();
    /**
     * The type the listener was added under, kept so tearDown can remove it.
     */
    private short mType;
    private final IDataListener<Object> mListener = new IDataListener<Object>() {
        @Override
        public void onReceiveData(Object data) {
            mEvents.add(null == data ? "null" : data);
        }

        @Override
        public void onActiveChanged(boolean isActive) {
            mEvents.add(isActive);
        }
    };

    @Subscribe
    public void onRobotOnline(RobotOnline online) {
        mEvents.add(online);
    }

    private void connect(short type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new TestReceiver().onReceive(app, new Intent(TestConstants.ACTION_CHANGE_WEB_ENVIRONMENT)
                .putExtra(TestConstants.ENVIRONMENTVALUE, TestConstants.WEB_ENVIRONMENT_TEST));
        CynonexTCPManager.start(app);
        mType = type;
        assertTrue(NettyClientManager.getInstance().addHandlerListener(type, mListener));
        // The robot starts only after the listener is attached, so the first events of this
        // connection are seen.
        mRobot.start();
        // Waits for onActiveChanged(true).
        await(Boolean.class, true);
    }

    /** 等到一个该类型的事件（给了 value 时还要相等），跳过其他事件 */
    private <T> T await(Class<T> type, Object value) throws InterruptedException {
        // One overall deadline: each poll waits only for the time left, and events that don't
        // match are dropped.
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            Object event = mEvents.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (type.isInstance(event) && (null == value || value.equals(event))) {
                return type.cast(event);
            }
        }
        fail("no " + type.getSimpleName() + " " + value);
        // fail throws first; the return only satisfies the method's type.
        return null;
    }

    @After
    public void tearDown() {
        NettyClientManager.getInstance().removeHandlerListener(mType, mListener);
        // Only the robot-info test registers with the bus, so this checks before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mRobot.stop();
    }

    @Test
    public void heartbeatIsAnsweredAfterConnect() throws Exception {
        connect(CynonexResponseCode.HRART_RECEVICE);
        // The heartbeat answer reaches the listener as the string "106".
        await(String.class, "106");
    }

    @Test
    public void robotInfoSyncReachesListenerAndFollowsNetModeChange() throws Exception {
        EventBus.getDefault().register(this);
        connect(CynonexResponseCode.ROBOT_INFO_SYNC);
        CynonexTCPManager.requestRobotRequestSync();
        // A null value accepts any MachineInfoMsg.
        MachineBothMsgProto.MachineInfoMsg info = await(MachineBothMsgProto.MachineInfoMsg.class, null);
        assertEquals(1, info.getNetMode());
        assertEquals(1, info.getState());
        assertTrue(info.getHas4GCard());
        assertTrue(info.getWifi().length() > 0);
        // 后台切换网络后，机器人发 206，CynonexTCPManager 把它变成 RobotOnline 事件
        mRobot.changeNetMode(2);
        assertTrue(await(RobotOnline.class, null).result);
        CynonexTCPManager.requestRobotRequestSync();
        // A fresh sync shows the new net mode, 2.
        assertEquals(2, await(MachineBothMsgProto.MachineInfoMsg.class, null).getNetMode());
    }

    @Test
    public void controlApplianceIsAnsweredOn1408() throws Exception {
        connect(CynonexResponseCode.APPLIANCE_CONTROL_RESULT);
        // The reply to this STATEON, DRY command is expected to carry power 1 and mode 3.
        ApplianceManager.getInstance().controlAppliance(
                "{\"head\":300,\"messageType\":1,\"data\":[{\"na\":\"AIR\",\"st\":\"STATEON\",\"mo\":\"DRY\"}]}");
        String state = await(StringMsgPro.StringMsg.class, null).getValue();
        assertEquals(1, JSON.parseObject(state).getIntValue("power"));
        assertEquals(3, JSON.parseObject(state).getIntValue("mode"));
    }

    @Test
    public void droppedLinkIsReportedAndReconnected() throws Exception {
        connect(CynonexResponseCode.ROBOT_INFO_SYNC);
        // Stopping the robot drops the link, which the listener sees as onActiveChanged(false).
        mRobot.stop();
        await(Boolean.class, false);
        try {
            // While the link is down, send must throw NotConnectedException.
            NettyClientManager.getInstance().send(new Message(CynonexResponseCode.HRART_SEND, null));
            fail("sent without a link");
        } catch (NotConnectedException expected) {
        }
        // After the restart the client comes back with no new start call, and a sync works again.
        mRobot.start();
        await(Boolean.class, true);
        CynonexTCPManager.requestRobotRequestSync();
        await(MachineBothMsgProto.MachineInfoMsg.class, null);
    }
}
