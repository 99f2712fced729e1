package com.cynonex.mobileclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.manager.CynonexTCPManager;
import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.mobileclient.test.TestReceiver;
import com.cynonex.stubs.BackendServer;
import com.cynonex.stubs.RobotServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 Robolectric 里启动应用（不是测试，名字避开 *Test）：
 * mvn -B test -Dtest=AppRun [-Dactivity=类全名] [-Dextras=键=值,键=值]
 * 本机启动机器人和后台替身，用 TestReceiver 切到测试环境，打开启动页（或指定界面），打印屏幕上的文字。
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        RobotServer robot = new RobotServer(6030);
        // The backend takes the robot's changeNetMode as its callback, so the robot has to be
        // built first.
        BackendServer backend = new BackendServer(18080, robot::changeNetMode);
        robot.start();
        backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The broadcast is explicit through setClass, so it goes straight to TestReceiver. The
            // short idle afterwards lets the main looper deliver it before CynonexTCPManager.start
            // runs.
            app.sendBroadcast(new Intent(TestConstants.ACTION_CHANGE_WEB_ENVIRONMENT).setClass(app, TestReceiver.class)
                    .putExtra(TestConstants.ENVIRONMENTVALUE, TestConstants.WEB_ENVIRONMENT_TEST));
            idle(200);
            CynonexTCPManager.start(app);
            // 像应用里一样，用户进到界面之前连接已经建立；界面 resume 之前到的回复先排队，如同隔着真实网络
            RobotLink.idleUntil(() -> NettyClientManager.getInstance().isConnected());
            // hold has to come after the connect wait, because it sends over the live connection
            // and asserts that the IO thread is blocked within ten seconds.
            RobotLink.hold();

            // An empty or absent activity property means the package's launch intent; any other
            // value is used as a class name as given.
            String name = System.getProperty("activity", "");
            Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            // Extras are comma-separated key=value pairs split at the first '='. For example
            // "a=1,b=x=y" puts a→"1" and b→"x=y". Entries with no '=' or with a leading '=' (eq <=
            // 0) are skipped, and so is the single empty entry from an absent property. Values are
            // always added as strings.
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            // The cast is unchecked, so it does not verify that the loaded class is an Activity.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(clazz, intent).setup().get();
            // Release comes only after setup has run through resume, so the queued replies reach
            // listeners the activity has already attached.
            RobotLink.release();
            idle(3000);

            System.out.println("== " + clazz.getName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            backend.stop();
            robot.stop();
        }
    }

    /**
     * Runs the main looper again and again with 50 ms sleeps until the wall-clock time has passed,
     * so work posted by network threads during the wait is also handled. The do-while idles at
     * least once, even for zero.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** 可见的文字，从上到下、从左到右；没有文字时打印提示（hint） */
    private static void print(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        // Sorts by the y coordinate first and then by x, which gives top-to-bottom, left-to-right
        // order.
        views.sort((a, b) -> {
            int[] pa = new int[2];
            int[] pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return pa[1] != pb[1] ? pa[1] - pb[1] : pa[0] - pb[0];
        });
        for (TextView v : views) {
            String text = v.getText().toString();
            // A TextView with empty text prints its hint in brackets instead; an empty field with
            // hint "Phone" prints "[Phone]". Views with neither text nor hint print nothing.
            if (text.isEmpty() && v.getHint() != null) {
                text = "[" + v.getHint() + "]";
            }
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
    }

    private static void collect(View view, List<TextView> out) {
        // A view that is not shown is skipped together with its whole subtree; isShown also takes
        // the ancestors' visibility into account.
        if (!view.isShown()) {
            return;
        }
        // TextView subclasses such as buttons and edit fields are collected but not descended
        // into.
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
