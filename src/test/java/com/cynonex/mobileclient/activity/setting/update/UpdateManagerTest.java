/*
 * Tests the phone app's update check. UpdateManager asks the robot stub for the newest version,
 * and the robot's answer decides whether a notice dialog appears. The install package is
 * downloaded from the backend stub. A dynamic proxy records the name of each OnUpdateDoneListener
 * method that is called, and the tests assert on those names. Each test waits with
 * RobotLink.idleUntil for the dialog, toast or callback it expects.
 */
package com.cynonex.mobileclient.activity.setting.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.TextView;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.RobotLink;
import com.cynonex.mobileclient.callback.OnUpdateDoneListener;
import com.cynonex.stubs.BackendServer;
import com.cynonex.stubs.RobotServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 手机端升级：版本号经 1601 发给机器人替身，1602 决定提示；安装包从后台替身下载 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private final RobotServer mRobot = new RobotServer(6030);
    /**
     * The network mode callback is not used by these tests.
     */
    private final BackendServer mBackend = new BackendServer(18080, mode -> { });
    /** OnUpdateDoneListener 被调用的方法名 */
    private final List<String> mCalls = new CopyOnWriteArrayList<>();
    private UpdateManager mManager;

    @Before
    public void setUp() throws Exception {
        mRobot.start();
        mBackend.start();
        RobotLink.connect();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mManager = new UpdateManager(activity);
        // The handler adds the method name and returns null whichever branch runs, which is enough
        // for the listener's callbacks.
        mManager.setOnUpdateDoneListener((OnUpdateDoneListener) Proxy.newProxyInstance(
                OnUpdateDoneListener.class.getClassLoader(), new Class<?>[]{OnUpdateDoneListener.class},
                (proxy, method, args) -> mCalls.add(method.getName()) ? null : null));
    }

    @After
    public void tearDown() {
        mBackend.stop();
        mRobot.stop();
        RobotLink.awaitDisconnected();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** 最新版本 2 比应用（1）新：提示对话框出现 */
    private AlertDialog noticeFor(boolean forced) {
        // 2 is newer than the app's version, so a notice is shown.
        mRobot.setNewestVersion(2);
        mRobot.setConstraintUp(forced);
        mRobot.setDownloadUrl("http://localhost:18080/download/cynonex-2.apk");
        mManager.checkUpdateInfo();
        // The dialog appears only after the robot's reply is handled on the main looper.
        RobotLink.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void unsignedDownloadIsDeletedAndReportedFailed() {
        // Marks external storage as mounted so the package can be written to the updateApkFile
        // folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 20000 zero bytes, so the download is not a valid signed package.
        mBackend.setDownloadFile("cynonex-2.apk", new byte[20000]);
        AlertDialog notice = noticeFor(false);
        assertTrue(text(notice, R.id.tv_update_require_title).startsWith("版本更新"));
        assertEquals("发现新版本 2", text(notice, R.id.tv_update_require_content));
        assertEquals("以后再说", text(notice, R.id.btn_update_require_cancel));
        assertTrue(mCalls.contains("checkDone"));

        notice.findViewById(R.id.btn_update_require_download).performClick();
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        RobotLink.idleUntil(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // 20000 字节按 1024 折算
        assertEquals("19", text(download, R.id.update_total));
        assertEquals("19", text(download, R.id.cur_progress));
        // The rejected file is deleted after download.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "updateApkFile/cynonex-2.apk").exists());
        RobotLink.idleUntil(() -> mCalls.contains("isNewVersion"));
        // After a failed download, isNewVersion is reported and downDone never is.
        assertFalse(mCalls.contains("downDone"));
    }

    @Test
    public void forcedUpdateOffersExitInsteadOfCancel() {
        AlertDialog notice = noticeFor(true);
        // With a forced update, the cancel button becomes exit.
        assertEquals("退出程序", text(notice, R.id.btn_update_require_cancel));
        notice.findViewById(R.id.btn_update_require_cancel).performClick();
        assertTrue(mCalls.contains("exitApplication"));
        // Exit calls exitApplication instead of cancel and closes the notice.
        assertFalse(mCalls.contains("cancel"));
        assertFalse(notice.isShowing());
    }

    @Test
    public void sameVersionGivesIsNewVersion() {
        // No newest version is set on the stub, so the check ends with isNewVersion and no dialog.
        mManager.checkUpdateInfo();
        RobotLink.idleUntil(() -> mCalls.contains("isNewVersion"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
