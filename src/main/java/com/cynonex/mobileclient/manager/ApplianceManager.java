/*
 * Sends smart appliance requests to the robot server over the shared Netty connection as one-way
 * messages. Both public methods wrap the JSON text in a StringMsg and send it under their own
 * message type. Nothing here waits for a reply.
 */
package com.cynonex.mobileclient.manager;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.protocol.StringMsgPro;

/**
 * 智能家电请求，结果在 1408 返回
 */
public class ApplianceManager {
    private static final String TAG = ApplianceManager.class.getSimpleName();

    /**
     * 添加家电数据
     */
    private static final short APPLIANCE_ADD = 1401;

    /**
     * 家电控制
     */
    private static final short APPLIANCE_CONTROL = 1407;

    private static final ApplianceManager sInstance = new ApplianceManager();

    public static ApplianceManager getInstance() {
        return sInstance;
    }

    private ApplianceManager() {
    }

    /**
     * 家电控制
     *
     * @param json 控制内容
     */
    public void controlAppliance(String json) {
        send(APPLIANCE_CONTROL, json);
    }

    /**
     * 添加家电数据
     *
     * @param json 家电数据
     */
    public void addApplianceData(String json) {
        send(APPLIANCE_ADD, json);
    }

    /**
     * When the connection is down, the message is logged and dropped, and the caller is not told.
     */
    private void send(short type, String json) {
        // json must not be null, because protobuf string setters throw NullPointerException on
        // null.
        byte[] body = StringMsgPro.StringMsg.newBuilder().setValue(json).build().toByteArray();
        try {
            NettyClientManager.getInstance().send(new Message(type, body));
        } catch (NotConnectedException e) {
            Logger.e(TAG, "send() type = " + type + " " + e.getMessage());
        }
    }
}
