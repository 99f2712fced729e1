package com.cynonex.mobileclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.activity.ShellTestBase;
import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.stubs.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** list screens against the backend stand-in, signed in as the app stores it */
public abstract class ListScreenTestBase {

    protected BackendServer mServer;
    protected Context mContext;

    @Before
    public void startBackend() throws Exception {
        ShellTestBase.enableClicks();
        mServer = new BackendServer(18080, mode -> { });
        mServer.start();
        mContext = RuntimeEnvironment.getApplication();
        mContext.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE).edit()
                .putInt(TestConstants.SP_WEB_ENVIRONMENT, TestConstants.WEB_ENVIRONMENT_TEST).commit();
        mServer.addAccount("13800000010", "pw");
        // The token is stored with the "Bearer " prefix, in the same form the sign-in screens are
        // checked to store.
        SpUtils.putString(mContext, "access_token", "Bearer " + mServer.issueToken("13800000010"));
    }

    @After
    public void stopBackend() {
        mServer.stop();
    }

    /** idles the main looper until done (answers come from the network) */
    protected static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Waits up to 500 rounds of idle plus a 20 ms sleep, roughly ten seconds. The final check
        // fails with the given message if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** runs pending layout passes */
    protected static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** lets a finished pull fold back */
    protected static void settle() {
        // Moves the looper clock forward two seconds, so callbacks posted with a delay of up to
        // that long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** a finger down, a move by dy and up on the view */
    protected static void pull(View view, float dy) {
        // All three events share the down time t, with event times 50 ms apart. x stays at 10
        // while y moves from 100 to 100+dy, so a positive dy is a downward pull.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
