/*
 * Base class for Robolectric screen tests that talk to a local backend stub on port 18080. Before
 * each test it re-enables ButterKnife clicks, starts the stub, and switches the app to the test
 * web environment. After each test it stops the stub. Subclasses use the static helpers to type
 * into views, click, and read them back. The helpers drain the main looper or poll it, because
 * replies from the stub arrive asynchronously.
 */
package com.cynonex.mobileclient.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.mobileclient.test.TestReceiver;
import com.cynonex.stubs.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** 后台替身在 18080，应用经 TestReceiver 切到测试环境；界面操作后让主线程跑完 */
public abstract class ShellTestBase {

    protected BackendServer mServer;
    protected Application mApp;

    @Before
    public void startServer() throws Exception {
        // This must run before any click in the test. A click left pending by an earlier test
        // would otherwise keep the static flag false.
        enableClicks();
        // The second argument receives a network mode change; this base ignores it.
        mServer = new BackendServer(18080, mode -> { });
        mServer.start();
        mApp = RuntimeEnvironment.getApplication();
        // The receiver is called directly rather than broadcast, so the environment is switched
        // before the test body runs.
        new TestReceiver().onReceive(mApp, new Intent(TestConstants.ACTION_CHANGE_WEB_ENVIRONMENT)
                .putExtra(TestConstants.ENVIRONMENTVALUE, TestConstants.WEB_ENVIRONMENT_TEST));
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** ButterKnife 的防连点标志是静态的：上一个测试点击后没跑完主线程，它就一直关着 */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static, so this flips it for every listener.
        enabled.setBoolean(null, true);
    }

    protected static void idle() {
        // Runs every task queued on the main looper so far, including posted UI updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等 HTTP 回答到达主线程，最多 10 秒 */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with a 20 ms pause between tries, which is where the 10 second
        // limit comes from. The looper is drained before each check so main-thread callbacks can
        // set the condition.
        boolean arrived = false;
        for (int i = 0; i < 500 && !arrived; i++) {
            idle();
            arrived = done.getAsBoolean();
            // No pause once the condition holds; the loop then exits on the next check.
            Thread.sleep(arrived ? 0 : 20);
        }
        assertTrue("answer arrived", arrived);
    }

    /** 点击后跑完主线程（ButterKnife 的防连点在下一轮才放开） */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the looper here also runs the re-enable step that ButterKnife posts after the
        // click.
        idle();
    }

    /**
     * Sets the text synchronously; any listeners it fires do not drain the looper.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
