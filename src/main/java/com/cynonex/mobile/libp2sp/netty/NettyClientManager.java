/*
 * Keeps one process-wide Netty TCP client to a single host and port, and retries after failed
 * attempts. connect() starts an asynchronous connect under mLock. The future listener then takes
 * the same lock and either wraps the new channel in a NettyConnection or closes the channel and
 * schedules connect() again one second later on its event loop. init() must run before connect(),
 * because the host and port are only read there. Outgoing messages go through the current
 * NettyConnection, handler registration is delegated to HandlerManager, and a separate Timer
 * drives heartbeats through the handler given to setHeartBeatHandler().
 */
package com.cynonex.mobile.libp2sp.netty;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libp2sp.core.HandlerManager;
import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;
import com.cynonex.mobile.libp2sp.core.listener.IDataHandler;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.core.listener.IDataListenerManager;
import com.cynonex.mobile.libp2sp.core.listener.IHandlerManager;
import com.cynonex.mobile.libp2sp.core.listener.IHeartBeatHandler;
import com.cynonex.mobile.libp2sp.core.listener.IMessageDispatcher;
import com.cynonex.mobile.libp2sp.core.listener.IMessageSender;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.AttributeKey;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class NettyClientManager implements IMessageSender, IHandlerManager {

    private static final String TAG = NettyClientManager.class.getSimpleName();

    public static final AttributeKey<NettyClientManager> ATTRIBUTE_NETTY_CLIENT = AttributeKey
            .valueOf("ATTRIBUTE_NETTY_CLIENT");

    /**
     * Set once by getInstance(); volatile so that the unsynchronized first null check of the
     * double-checked locking sees a fully constructed object.
     */
    private static volatile NettyClientManager sInstance;
    /**
     * 开启IO线程数
     */
    private static final int NUM_THREADS = 1;

    private Bootstrap mBootStrap;
    /**
     * mIsConnected and mIsConnecting are written under mLock in connect(), close() and the future
     * listener; together they stop connect() from starting a second attempt while one is pending
     * or live.
     */
    private boolean mIsConnected = false;
    /**
     * Lets startHeartBeat() and stopHeartBeat() each act only once per start/stop cycle.
     */
    private boolean mIsStartHeartBeat = false;
    private boolean mIsConnecting = false;
    private String mHostAddress;
    private int mPort;
    /**
     * Replaced on each successful connect and set to null only after a failed attempt, so after
     * close() it still holds the closed channel.
     */
    private NettyConnection mConnection;
    private Timer mTimer;
    private SendHeartBeatTask mSendHeartBeatTask;
    private final Object mLock = new Object();
    private IHeartBeatHandler mHeartBeatHandler;
    private IMessageDispatcher mMessageDispatch;
    private IHandlerManager mHandlerManager;

    /**
     * 发送心跳间隔
     * */
    private static final long SEND_HEART_BEAT_PERIOD = 20 * 1000;

    /**
     * 断线后多少秒进行重连
     * */
    private static final int SCHEDULE_RECONNECT_SECONDS = 1;

    /**
     * 实例化netty client 服务工具
     * @return 实例
     */
    public static NettyClientManager getInstance() {
        if (null == sInstance) {
            synchronized (NettyClientManager.class) {
                if (null == sInstance) {
                    sInstance = new NettyClientManager();
                }
            }
        }
        return sInstance;
    }

    private NettyClientManager() {
        // NUM_THREADS is 1, so a single event-loop thread runs this client's I/O and also the
        // scheduled reconnect tasks.
        EventLoopGroup group = new NioEventLoopGroup(NUM_THREADS);
        mBootStrap = new Bootstrap();
        // mInitializer is declared further down, but instance field initializers run before the
        // constructor body, so it is already set here. SO_REUSEADDR is turned off for the client
        // socket.
        mBootStrap.group(group)
                .channel(NioSocketChannel.class)
                .handler(mInitializer)
                .option(ChannelOption.SO_REUSEADDR, false);
        // The HandlerManager singleton fills both roles, so handlers registered through
        // putHandler() live in that shared registry.
        mMessageDispatch = HandlerManager.getInstance();
        mHandlerManager = HandlerManager.getInstance();
        mSendHeartBeatTask = new SendHeartBeatTask();
        // This daemon Timer is cancelled and replaced by a non-daemon one in startHeartBeat(), so
        // after heartbeats start, the timer thread can keep the JVM alive.
        mTimer = new Timer(true);
    }

    /**
     * 初始化
     * @param host 连接域名
     * @param port 端口号
     */
    public void init(String host, int port) {
        // Only stores the target. Every later connect(), including scheduled reconnects, reads
        // these fields, so calling init() again redirects the next attempt.
        mHostAddress = host;
        mPort = port;
    }

    /**
     * 连接处理
     * */
    private NettyInitializer mInitializer = new NettyInitializer();

    /**
     * 监听连接
     * */
    private NettyChannelFutureListener mFutureListener = new NettyChannelFutureListener();

    /**
     * 连接netty 服务器
     *
     * 包括第一次连接和断线重连
     * */
    public void connect() {
        synchronized (mLock) {
            // Returns without doing anything when already connected or when an attempt is pending,
            // so repeated calls and the reconnect task cannot stack up parallel connects.
            if(!mIsConnected && !mIsConnecting) {
                Logger.d(TAG, "connect() {isConnected,isConnecting} = " +
                                "{" + mIsConnected + "," + mIsConnecting + "}");

                // 设置标记为正在连接状态；先于连接设置，连接当场失败时监听器会在 addListener 里清掉它
                mIsConnecting = true;

                // 如果当前为游离状态 则开始连接
                ChannelFuture f = mBootStrap.connect(mHostAddress, mPort);

                // 先移除一次 避免出现多次注册事件
                f.removeListener(mFutureListener);

                // 监听服务器socket连接
                f.addListener(mFutureListener);
            }
        }
    }

    /**
     * 断线事件处理
     * */
    private ScheduleConnectTask mScheduleConnectTask = new ScheduleConnectTask();

    /**
     * Runs on the event loop one second after a failed attempt. Because it goes through connect(),
     * it does nothing if another call has already started or completed a connection.
     */
    private class ScheduleConnectTask implements Runnable {

        @Override
        public void run() {
            connect();
            Logger.d(TAG, "ScheduleConnectTask()");
        }
    }

    public void close() {
        Logger.d(TAG, "close()");
        try {
            synchronized (mLock) {
                // The flags change only when a connection was established at least once; with
                // none, an attempt still in flight keeps mIsConnecting true and is not cancelled.
                if(null != mConnection) {
                    mConnection.close();
                    mIsConnected = false;
                    mIsConnecting = false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private class NettyChannelFutureListener implements ChannelFutureListener {

        @Override
        public void operationComplete(ChannelFuture f) throws Exception {
            boolean isSuccess = f.isSuccess();
            Channel channel = f.channel();

            Logger.d(TAG, "operationComplete() isSuccess = " + isSuccess);

            synchronized (mLock) {
                // 设置为未在连接状态
                mIsConnecting = false;
                if (!isSuccess) {

                    mConnection = null; // 清空连接会话

                    // A retry is scheduled only when the future has a channel. The event loop
                    // outlives the closed channel, so, for example, a refusal at t=0 leads to
                    // another try at about t=1s, and this repeats every second until one succeeds.
                    if(null != channel) {
                        channel.close();
                        channel.eventLoop().schedule(mScheduleConnectTask,
                                SCHEDULE_RECONNECT_SECONDS, TimeUnit.SECONDS);
                    }

                    mIsConnected = false; // 设置连接状态为游离状态
                } else {
                    // 关闭仍未关闭的旧连接
                    if(null != mConnection && !mConnection.isClosed()) {
                        mConnection.close();
                    }
                    mConnection = new NettyConnection(
                            mHostAddress, mPort, channel);

                    mIsConnected = true; // 设置连接状态为已连接
                }
            }
        }
    }

    @Override
    public void send(Message msg) throws NotConnectedException {
        Logger.d(TAG, "send()");
        // mConnection is read once outside mLock, so a reconnect that completes in between
        // cannot null it between the check and the send.
        NettyConnection connection = mConnection;
        // isConnected() means the channel is active; a channel that is open but not yet connected
        // is rejected here too.
        if(null == connection || !connection.isConnected()) {
            throw new NotConnectedException();
        }
        connection.send(msg);
    }

    @Override
    public void putHandler(short type, IDataHandler handler) {
        mHandlerManager.putHandler(type, handler);
    }

    @Override
    public void removeHandler(short type) {
        mHandlerManager.removeHandler(type);
    }

    @Override
    public IDataHandler getHandler(short type) {
        return mHandlerManager.getHandler(type);
    }

    /**
     * 添加消息处理监听
     *
     * @param type 消息类型
     * @param l 消息监听队列
     * @return 是否成功添加消息监听 此处存在两种情况 `TRUE` | ` FALSE` 分别成功和失败
     */
    public boolean addHandlerListener(short type, IDataListener l) {

        boolean result = true;

        // 获得消息处理对象
        IDataHandler handler = getHandler(type);

        // 如果消息处理不为空则添加到消息监听队列中
        if (handler != null) {
            // The cast throws ClassCastException if the handler registered for this type does not
            // also implement IDataListenerManager.
            IDataListenerManager dataHandler
                    = (IDataListenerManager) handler;
            dataHandler.addListener(l);
        } else {
            // 如果该消息处理为空 则添加失败
            result = false;
        }

        // False only when no handler is registered for the type; the listener is then dropped.
        return result;
    }

    /**
     * 移除某个消息处理监听
     *
     * @param type 消息类型
     * @param l 消息监听队列
     */
    public void removeHandlerListener(short type, IDataListener l) {

        // 获得消息处理对象
        IDataHandler handler = getHandler(type);

        // 如果消息处理不为空则从消息监听队列中移除
        if (handler != null) {
            IDataListenerManager dataHandler
                    = (IDataListenerManager) handler;
            // Does nothing when no handler is registered for the type.
            dataHandler.removeListener(l);
        }
    }

    /**
     * 设置心跳处理
     * */
    public void setHeartBeatHandler(IHeartBeatHandler handler) {
        mHeartBeatHandler = handler;
    }

    private class SendHeartBeatTask extends TimerTask {

        @Override
        public void run() {
            if(null != mHeartBeatHandler) {
                // Passes the singleton as the IMessageSender, so the handler can call send(),
                // which throws NotConnectedException while no active connection exists.
                mHeartBeatHandler.onSendHeartBeat(NettyClientManager.getInstance());
            }
        }
    }

    /**
     * 开启心跳
     * */
    public void startHeartBeat() {

        Logger.d(TAG, "startHeartBeat()");

        if(!mIsStartHeartBeat) {
            if(null != mTimer) {
                // Cancelling the old Timer ends its thread. A fresh TimerTask is needed because
                // Java refuses to schedule the same TimerTask twice.
                mTimer.cancel();
            }
            mTimer = new Timer();
            mSendHeartBeatTask = new SendHeartBeatTask();
            // Delay 0 and a period of 20000 ms: the first heartbeat fires at once, then at 20 s,
            // 40 s and so on; fixed-rate scheduling catches up if a run is delayed.
            mTimer.scheduleAtFixedRate(mSendHeartBeatTask, 0,
                    SEND_HEART_BEAT_PERIOD);
            mIsStartHeartBeat = true;
        }
    }

    /**
     * 停止心跳
     * */
    public void stopHeartBeat() {

        Logger.d(TAG, "stopHeartBeat()");

        if(mIsStartHeartBeat) {
            // mTimer becomes null here, so startHeartBeat() relies on its null check to start
            // again after a stop.
            mTimer.cancel();
            mTimer = null;

            mSendHeartBeatTask.cancel();
            mSendHeartBeatTask = null;

            mIsStartHeartBeat = false;
        }
    }

    /**
     * 判断是否连接中
     *
     * @return T | F
     */
    public boolean isConnected() {
        // Reads the channel's own state rather than the mIsConnected flag, which only connect(),
        // close() and the future listener change.
        return mConnection != null && mConnection.isConnected();
    }

}
