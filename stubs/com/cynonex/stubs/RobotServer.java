/*
 * Stands in for the robot's TCP server (CynonexTCPManager / NettyClientManager connect to it).
 * Frame: 4-byte big-endian length of what follows, 2-byte message type, body. Every reply is
 * computed from the request and the robot's own state (machine info, newest app version, an
 * air conditioner, an appliance pairing session).
 */
package com.cynonex.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.BaseBothMsgProto;
import com.cynonex.mobileclient.protocol.MachineBothMsgProto;
import com.cynonex.mobileclient.protocol.PhoneUpgradeInfoPro;
import com.cynonex.mobileclient.protocol.StringMsgPro;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RobotServer {
    private static final String TAG = RobotServer.class.getSimpleName();
    public static final int DEFAULT_PORT = 6030;

    private static final String[] AIR_MODES = {"AUTO", "REFRIGERATION", "DRY", "BLAST", "HEATING"};
    /**
     * 码库中每个品牌的型号数
     */
    private static final int MODELS_PER_BRAND = 10;
    /**
     * 切换网络到重新上线（发 206）的时间
     */
    private static final long RECONNECT_DELAY_MS = 1000;

    private final int mPort;
    private ServerSocket mServerSocket;
    private final List<Socket> mClients = new CopyOnWriteArrayList<>();

    // 机器信息
    private String mWifi = "CynonexHome";
    private boolean mHas4GCard = true;
    private int mNetMode = 1;
    private String mCard4GId = "89860000000000000001";
    private int mState = 1;

    // 手机端最新版本
    private int mNewestVersion = 1;
    private String mDownloadUrl = "";
    private boolean mConstraintUp = false;

    // 空调：电源 0 关，模式 1..5，风力 1..4，风向 0/1，温度
    private int mPower = 0;
    private int mMode = 1;
    private int mWindCount = 1;
    private int mDir = 0;
    private int mTmp = 26;

    // 配对：当前型号（从 1 起）、型号总数（0 表示未在配对）
    private int mModelIndex = 0;
    private int mModelCount = 0;

    public RobotServer(int port) {
        mPort = port;
    }

    public static void main(String[] args) throws IOException {
        new RobotServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
    }

    public synchronized void start() throws IOException {
        final ServerSocket serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress("localhost", mPort));
        mServerSocket = serverSocket;
        Thread acceptThread = new Thread(TAG + "-accept") {
            @Override
            public void run() {
                try {
                    while (true) {
                        serve(serverSocket, serverSocket.accept());
                    }
                } catch (IOException e) {
                    // 关闭后 accept 抛出，线程结束
                }
            }
        };
        acceptThread.setDaemon(true);
        acceptThread.start();
        System.out.println(TAG + " listening on localhost:" + mPort);
    }

    public synchronized void stop() {
        try {
            if (null != mServerSocket) {
                mServerSocket.close();
                mServerSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (Socket client : mClients) {
            close(client);
        }
        mClients.clear();
    }

    public synchronized void setNewestVersion(int versionCode) {
        mNewestVersion = versionCode;
    }

    public synchronized void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    /** 最新版本是否强制升级 */
    public synchronized void setConstraintUp(boolean constraintUp) {
        mConstraintUp = constraintUp;
    }

    /**
     * 后台要求切换网络：应用新模式，稍后告诉已连接的客户端机器人在线（206，值 1）
     */
    public void changeNetMode(int netMode) {
        final byte[] online;
        synchronized (this) {
            mNetMode = netMode;
            online = BaseBothMsgProto.IntMsg.newBuilder().setValue(mState).build().toByteArray();
        }
        // 切换网络后机器人要过一会儿才重新上线
        Thread thread = new Thread(TAG + "-online") {
            @Override
            public void run() {
                try {
                    Thread.sleep(RECONNECT_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
                for (Socket client : mClients) {
                    try {
                        write(client, CynonexResponseCode.ROBOT_RESULT, online);
                    } catch (IOException e) {
                        close(client);
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized void serve(ServerSocket serverSocket, final Socket client) {
        // stop() 之后才 accept 到的连接直接关掉
        if (serverSocket != mServerSocket) {
            close(client);
            return;
        }
        mClients.add(client);
        Thread thread = new Thread(TAG + "-client") {
            @Override
            public void run() {
                try {
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    while (true) {
                        int length = in.readInt();
                        if (length < 2) {
                            throw new IOException("bad frame length " + length);
                        }
                        short type = in.readShort();
                        byte[] body = new byte[length - 2];
                        in.readFully(body);
                        try {
                            reply(client, type, body);
                        } catch (RuntimeException e) {
                            System.out.println(TAG + " cannot answer " + type + ": " + e);
                        }
                    }
                } catch (IOException e) {
                    // 客户端断开
                } finally {
                    close(client);
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    private void reply(Socket client, short type, byte[] body) throws IOException {
        switch (type) {
            case CynonexResponseCode.HRART_SEND:
                write(client, CynonexResponseCode.HRART_RECEVICE, new byte[0]);
                break;
            case 201:
                write(client, CynonexResponseCode.ROBOT_INFO_SYNC, machineInfo());
                break;
            case 1601:
                write(client, CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, upgradeInfo(StringMsgPro.StringMsg.parseFrom(body).getValue()));
                break;
            case 1401:
            case 1407:
                String answer = appliance(JSONObject.parseObject(StringMsgPro.StringMsg.parseFrom(body).getValue()));
                if (null != answer) {
                    write(client, CynonexResponseCode.APPLIANCE_CONTROL_RESULT, StringMsgPro.StringMsg.newBuilder().setValue(answer).build().toByteArray());
                }
                break;
            default:
                System.out.println(TAG + " no answer to " + type);
                break;
        }
    }

    private synchronized byte[] machineInfo() {
        return MachineBothMsgProto.MachineInfoMsg.newBuilder()
                .setWifi(mWifi)
                .setHas4GCard(mHas4GCard)
                .setNetMode(mNetMode)
                .setCard4GId(mCard4GId)
                .setState(mState)
                .build().toByteArray();
    }

    /**
     * 发来的版本不比最新的旧时 type 为 0（不需要升级）
     */
    private synchronized byte[] upgradeInfo(String versionCode) {
        PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg.Builder builder = PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg.newBuilder();
        if (Integer.parseInt(versionCode) >= mNewestVersion) {
            builder.setType(0);
        } else {
            builder.setType(1)
                    .setConstraintUp(mConstraintUp ? 1 : 0)
                    .setSize(0)
                    .setVersion(String.valueOf(mNewestVersion))
                    .setDownloadUrl(mDownloadUrl)
                    .setDisplayMessage("发现新版本 " + mNewestVersion);
        }
        return builder.build().toByteArray();
    }

    /**
     * head 300：空调控制；head 200：配对
     */
    private synchronized String appliance(JSONObject request) {
        int head = request.getIntValue("head");
        int messageType = request.getIntValue("messageType");
        if (300 == head) {
            if (1 == messageType) {
                JSONArray commands = request.getJSONArray("data");
                for (int i = 0; null != commands && i < commands.size(); i++) {
                    JSONObject command = commands.getJSONObject(i);
                    if ("AIR".equals(command.getString("na"))) {
                        controlAir(command);
                    }
                }
            }
            JSONObject state = new JSONObject();
            state.put("power", mPower);
            state.put("mode", mMode);
            state.put("windcount", mWindCount);
            state.put("dir", mDir);
            state.put("tmp", mTmp);
            return state.toJSONString();
        }
        if (200 == head) {
            pair(messageType, request);
            JSONObject progress = new JSONObject();
            progress.put("count", mModelIndex);
            progress.put("mcount", mModelCount);
            return progress.toJSONString();
        }
        return null;
    }

    /**
     * st 开关；关机时其余命令不起作用；mo 模式；at TEMP/SPEED/DIR 配合 cm 与 um
     */
    private void controlAir(JSONObject command) {
        String st = command.getString("st");
        if ("STATEON".equals(st)) {
            mPower = 1;
        } else if ("STATEOFF".equals(st)) {
            mPower = 0;
        }
        if (0 == mPower) {
            return;
        }
        int mode = Arrays.asList(AIR_MODES).indexOf(command.getString("mo"));
        if (mode >= 0) {
            mMode = mode + 1;
        }
        String key = command.getString("at");
        String action = command.getString("cm");
        if ("TEMP".equals(key) && "ACTIONTO".equals(action)) {
            mTmp = Integer.parseInt(command.getString("um"));
        } else if ("SPEED".equals(key) && "ACTIONADD".equals(action)) {
            mWindCount = Math.min(4, mWindCount + 1);
        } else if ("SPEED".equals(key) && "ACTIONREDUCE".equals(action)) {
            mWindCount = Math.max(1, mWindCount - 1);
        } else if ("DIR".equals(key) && "ACTIONTO".equals(action)) {
            mDir = Integer.parseInt(command.getString("um"));
        }
    }

    /**
     * 0 开始配对；1 按键（4 下一个、5 上一个，其余按键不改变进度）；
     * 2 退出但保留进度；3 从给定型号继续；4 结束
     */
    private void pair(int messageType, JSONObject request) {
        switch (messageType) {
            case 0:
                mModelCount = MODELS_PER_BRAND;
                mModelIndex = 1;
                break;
            case 1:
                int key = request.getIntValue("key");
                if (4 == key && mModelIndex < mModelCount) {
                    mModelIndex++;
                } else if (5 == key && mModelIndex > 1) {
                    mModelIndex--;
                }
                break;
            case 3:
                mModelIndex = Math.min(mModelCount, request.getIntValue("mCurrValue"));
                break;
            case 4:
                mModelIndex = 0;
                mModelCount = 0;
                break;
            default:
                break;
        }
    }

    private void write(Socket client, short type, byte[] body) throws IOException {
        synchronized (client) {
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            out.writeInt(2 + body.length);
            out.writeShort(type);
            out.write(body);
            out.flush();
        }
    }

    private void close(Socket client) {
        mClients.remove(client);
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
