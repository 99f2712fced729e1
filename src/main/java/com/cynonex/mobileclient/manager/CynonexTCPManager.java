/*
 * Connects the app to one TCP server through the shared NettyClientManager and sets up the
 * protocol on that link. start picks the test or production address, installs the response
 * handlers once, sets the heartbeat sender, and then either connects or drops the old link. sHost
 * and sPort remember the last address between calls. The connect listener starts and stops the
 * heartbeat, and the online listener turns status replies into RobotOnline events. The two request
 * methods send fixed request codes and let NotConnectedException reach their caller.
 */
package com.cynonex.mobileclient.manager;

import android.content.Context;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.core.listener.IHeartBeatHandler;
import com.cynonex.mobile.libp2sp.core.listener.IMessageSender;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.event.RobotOnline;
import com.cynonex.mobileclient.handler.AlertRingHandler;
import com.cynonex.mobileclient.handler.AlertSyncHandler;
import com.cynonex.mobileclient.handler.ApplianceControlResultHandler;
import com.cynonex.mobileclient.handler.ApplianceSyncResultHandler;
import com.cynonex.mobileclient.handler.ClockRingHandler;
import com.cynonex.mobileclient.handler.ClockSyncHandler;
import com.cynonex.mobileclient.handler.ConnectSucuessHanlder;
import com.cynonex.mobileclient.handler.GetAuthResultHandler;
import com.cynonex.mobileclient.handler.LoginResultHandler;
import com.cynonex.mobileclient.handler.MachineUpgradeDescHandler;
import com.cynonex.mobileclient.handler.MusicChangeHandler;
import com.cynonex.mobileclient.handler.MusicUnlikeHandler;
import com.cynonex.mobileclient.handler.PhoneUpgradeInfoHandler;
import com.cynonex.mobileclient.handler.PlayHandler;
import com.cynonex.mobileclient.handler.QuitAVMonitorResultHandler;
import com.cynonex.mobileclient.handler.RobotBindHanlder;
import com.cynonex.mobileclient.handler.RobotInfoSyncHandler;
import com.cynonex.mobileclient.handler.RobotOnlineHandler;
import com.cynonex.mobileclient.handler.RobotReceviceHandler;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.BaseBothMsgProto;
import com.cynonex.mobileclient.protocol.StringMsgPro;
import com.cynonex.mobileclient.test.TestConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 与机器人服务器的 TCP 连接：注册消息处理、心跳，按测试设置选择服务器地址
 */
public class CynonexTCPManager {
    private static final String TAG = CynonexTCPManager.class.getSimpleName();

    /**
     * 请求机器人信息同步（回复 202）
     */
    private static final short ROBOT_INFO_SYNC_REQUEST = 201;

    /**
     * 请求手机升级信息（回复 1602）
     */
    private static final short PHONE_UPGRADEINFO_REQUEST = 1601;

    /**
     * This is the last address handed to init; it is null and 0 until the first start, so the
     * first call always counts as a change. It is read and written only inside the synchronized
     * start.
     */
    private static String sHost;
    private static int sPort;

    /**
     * 连上后开始心跳，断开后停止
     */
    private static final IDataListener<String> sConnectListener = new IDataListener<String>() {
        @Override
        public void onReceiveData(String data) {
            // Any payload received under the connect code starts the heartbeat; the string itself
            // is not inspected.
            NettyClientManager.getInstance().startHeartBeat();
        }

        @Override
        public void onActiveChanged(boolean isActive) {
            // Only the inactive edge is handled here; becoming active does not restart the
            // heartbeat, the next connect message does.
            if (!isActive) {
                NettyClientManager.getInstance().stopHeartBeat();
            }
        }
    };

    /**
     * A value of exactly 1 posts RobotOnline(true), and any other value, including an unset field
     * read as 0, posts false. A null message posts nothing.
     */
    private static final IDataListener<BaseBothMsgProto.IntMsg> sRobotOnlineListener = new IDataListener<BaseBothMsgProto.IntMsg>() {
        @Override
        public void onReceiveData(BaseBothMsgProto.IntMsg data) {
            if (null != data) {
                EventBus.getDefault().post(new RobotOnline(1 == data.getValue()));
            }
        }

        @Override
        public void onActiveChanged(boolean isActive) {
        }
    };

    private static final IHeartBeatHandler sHeartBeatHandler = new IHeartBeatHandler() {
        @Override
        public void onSendHeartBeat(IMessageSender sender) {
            // Each beat is the heartbeat code with an empty body. A NotConnectedException is only
            // logged, so a beat on a dropped link does not throw out of this method.
            try {
                sender.send(new Message(CynonexResponseCode.HRART_SEND, new byte[0]));
            } catch (NotConnectedException e) {
                Logger.e(TAG, "onSendHeartBeat() " + e.getMessage());
            }
        }
    };

    /**
     * 按 sp_test 中的环境选择服务器并连接；地址变了就断开旧连接，断线重连会连到新地址
     */
    public static synchronized void start(Context context) {
        // A missing preference reads as 0. Only a value equal to WEB_ENVIRONMENT_TEST selects the
        // test host and port; every other value selects the production pair.
        int environment = context.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE)
                .getInt(TestConstants.SP_WEB_ENVIRONMENT, 0);
        boolean isTest = TestConstants.WEB_ENVIRONMENT_TEST == environment;
        String host = context.getString(isTest ? R.string.tcp_host_test : R.string.tcp_host);
        int port = context.getResources().getInteger(isTest ? R.integer.tcp_port_test : R.integer.tcp_port);
        Logger.d(TAG, "start() " + host + ":" + port);

        NettyClientManager manager = NettyClientManager.getInstance();
        registerHandlers(manager);
        manager.setHeartBeatHandler(sHeartBeatHandler);

        // This is compared before sHost and sPort are overwritten. Example: on the first call
        // sHost is null, so isChanged is true. A later call with the same preference yields the
        // same pair, so isChanged is false and connect runs again.
        boolean isChanged = !host.equals(sHost) || port != sPort;
        sHost = host;
        sPort = port;
        manager.init(host, port);
        // A changed address on a live link is only closed here. A changed address while
        // disconnected, or an unchanged one, goes straight to connect with the address just given
        // to init.
        if (isChanged && manager.isConnected()) {
            manager.close();
        } else {
            manager.connect();
        }
    }

    /**
     * 只注册一次，保留各界面已经添加的监听
     */
    private static void registerHandlers(NettyClientManager manager) {
        // The NETTY_CONNECT handler is the only thing checked, so its presence stands for the
        // whole set below having been installed.
        if (null != manager.getHandler(CynonexResponseCode.NETTY_CONNECT)) {
            return;
        }
        manager.putHandler(CynonexResponseCode.NETTY_CONNECT, new ConnectSucuessHanlder());
        manager.putHandler(CynonexResponseCode.HRART_RECEVICE, new RobotReceviceHandler());
        manager.putHandler(CynonexResponseCode.LOGIN_RESULT, new LoginResultHandler());
        manager.putHandler(CynonexResponseCode.CLOCK_RING, new ClockRingHandler());
        manager.putHandler(CynonexResponseCode.CLOCK_SYNC, new ClockSyncHandler());
        manager.putHandler(CynonexResponseCode.ROBOT_RESULT, new RobotOnlineHandler());
        manager.putHandler(CynonexResponseCode.ROBOT_INFO_SYNC, new RobotInfoSyncHandler());
        manager.putHandler(CynonexResponseCode.ROBOT_BIND_RESULT, new RobotBindHanlder());
        manager.putHandler(CynonexResponseCode.MACHINE_UPGRADEINFO_RESULT, new MachineUpgradeDescHandler());
        manager.putHandler(CynonexResponseCode.PLAY_CHANGE, new PlayHandler());
        manager.putHandler(CynonexResponseCode.ALERT_RING, new AlertRingHandler());
        manager.putHandler(CynonexResponseCode.ALERT_SYNC, new AlertSyncHandler());
        manager.putHandler(CynonexResponseCode.MUSIC_UNLIKE, new MusicUnlikeHandler());
        manager.putHandler(CynonexResponseCode.MUSIC_CHANGE, new MusicChangeHandler());
        manager.putHandler(CynonexResponseCode.QUIT_AV_MONITOR_RESULT, new QuitAVMonitorResultHandler());
        manager.putHandler(CynonexResponseCode.GET_AUTH_RESULT, new GetAuthResultHandler());
        manager.putHandler(CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, new PhoneUpgradeInfoHandler());
        manager.putHandler(CynonexResponseCode.APPLIANCE_SYN_RESULT, new ApplianceSyncResultHandler());
        manager.putHandler(CynonexResponseCode.APPLIANCE_CONTROL_RESULT, new ApplianceControlResultHandler());
        // The listeners are added only on this first pass, so each one is attached a single time
        // however often start runs.
        manager.addHandlerListener(CynonexResponseCode.NETTY_CONNECT, sConnectListener);
        manager.addHandlerListener(CynonexResponseCode.ROBOT_RESULT, sRobotOnlineListener);
    }

    /**
     * 请求机器人信息同步
     */
    public static void requestRobotRequestSync() throws NotConnectedException {
        // The body is empty, so only the code tells the server what is asked.
        NettyClientManager.getInstance().send(new Message(ROBOT_INFO_SYNC_REQUEST, new byte[0]));
    }

    /**
     * 请求手机升级信息
     *
     * @param versionCode 当前版本号
     */
    public static void requestPhoneVersion(String versionCode) throws NotConnectedException {
        // The version string is wrapped in a StringMsg and serialized to protobuf bytes, which
        // become the body under the upgrade-info request code.
        byte[] body = StringMsgPro.StringMsg.newBuilder().setValue(versionCode).build().toByteArray();
        NettyClientManager.getInstance().send(new Message(PHONE_UPGRADEINFO_REQUEST, body));
    }
}
