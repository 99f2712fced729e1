package com.cynonex.mobileclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.activity.ShellTestBase;
import com.cynonex.mobileclient.manager.CynonexTCPManager;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.test.TestConstants;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** 测试用：按测试设置连到本机的机器人替身，并让主线程处理回复 */
public final class RobotLink {

    /**
     * Non-null only between hold and release. BLOCKER reads it into a local once, so a release on
     * another thread cannot clear it between the check and the wait.
     */
    private static CountDownLatch sRelease;
    /** 在 Netty 的 IO 线程里等 release：其间发出的请求、收到的回复都排着队 */
    private static final IDataListener<Object> BLOCKER = new IDataListener<Object>() {
        @Override
        public void onReceiveData(Object data) {
            CountDownLatch release = sRelease;
            if (release != null) {
                // Tells hold that the IO thread is now parked.
                sHeld.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        }

        @Override
        public void onActiveChanged(boolean isActive) {
        }
    };
    private static CountDownLatch sHeld;

    private RobotLink() {
    }

    /** sp_web_environment=1，启动 TCP 连接，等到连上 */
    public static void connect() throws ReflectiveOperationException {
        ShellTestBase.enableClicks();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE).edit()
                .putInt(TestConstants.SP_WEB_ENVIRONMENT, TestConstants.WEB_ENVIRONMENT_TEST).commit();
        CynonexTCPManager.start(app);
        idleUntil(() -> NettyClientManager.getInstance().isConnected());
    }

    /** 替身停了以后等旧连接断开，下一个测试从新连接开始 */
    public static void awaitDisconnected() {
        idleUntil(() -> !NettyClientManager.getInstance().isConnected());
    }

    /**
     * 界面在 onCreate 里发第一个请求、到 onResume 才挂监听；测试里两者之间只有几毫秒，
     * 所以先占住 IO 线程，界面 resume 之后再 release，第一个回复才不会早于监听到达
     */
    public static void hold() throws Exception {
        // Both latches are created before the listener is added, so the first matching reply finds
        // them already set.
        sHeld = new CountDownLatch(1);
        sRelease = new CountDownLatch(1);
        NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.HRART_RECEVICE, BLOCKER);
        // The empty HRART_SEND message is expected to draw a HRART_RECEVICE reply. hold fails if
        // BLOCKER has not been entered within ten seconds.
        NettyClientManager.getInstance().send(new Message(CynonexResponseCode.HRART_SEND, new byte[0]));
        assertTrue("io thread held", sHeld.await(10, TimeUnit.SECONDS));
    }

    /** 放开 hold 占住的 IO 线程；没有占住时什么也不做 */
    public static void release() {
        // The listener is removed first, so later replies pass straight through. sRelease is
        // cleared before the count-down, so a second release does nothing.
        NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.HRART_RECEVICE, BLOCKER);
        CountDownLatch release = sRelease;
        sRelease = null;
        if (release != null) {
            release.countDown();
        }
    }

    /** 记下一种回复；挂在界面的监听之后，next() 拿到时界面已把同一回复交给主线程 */
    public static class Replies<T> implements IDataListener<T> {
        /**
         * Unbounded queue, filled on the thread that delivers replies and drained by next on the
         * test thread.
         */
        private final BlockingQueue<T> mQueue = new LinkedBlockingQueue<>();

        @Override
        public void onReceiveData(T data) {
            mQueue.add(data);
        }

        @Override
        public void onActiveChanged(boolean isActive) {
        }

        /** 等下一个回复，再让主线程把它画到界面上 */
        public T next() throws InterruptedException {
            // Fails after ten seconds without a reply. Otherwise it idles the main looper once, so
            // the work the screen posted for this reply has run.
            T data = mQueue.poll(10, TimeUnit.SECONDS);
            assertNotNull("robot answered", data);
            shadowOf(Looper.getMainLooper()).idle();
            return data;
        }
    }

    /** 边处理主线程消息边等，最多 10 秒 */
    public static void idleUntil(BooleanSupplier condition) {
        // The condition is checked before each idle and fails the test after ten seconds. A final
        // idle runs once it holds, even when it held from the start.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition met in time", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption is turned into a test failure.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
