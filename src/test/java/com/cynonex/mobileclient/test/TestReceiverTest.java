/*
 * Sends two broadcasts to TestReceiver: one turns on log saving and one switches to the test web
 * environment. It then checks the saved flag, the base URL and the log file's content after a
 * captcha request. During the test the Logger writes to a temp file; restoreLogger puts back the
 * earlier file and turns saving off.
 */
package com.cynonex.mobileclient.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TestReceiverTest {

    /**
     * Taken when the test instance is built, before the test changes the log file.
     */
    private final File mOldLog = Logger.getLogFile();

    @After
    public void restoreLogger() {
        Logger.setSaveLog(false);
        Logger.setLogFile(mOldLog);
    }

    /** 两个广播（经清单里的 TestReceiver）之后，应用的请求发往测试服务器，并写进日志文件 */
    @Test
    public void actionsTurnOnLogFileAndSwitchServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File log = File.createTempFile("cynonex", ".log");
        Logger.setLogFile(log);
        // Before any broadcast, the base URL is the default one.
        assertEquals("http://mobile.example/", CynonexHttpManager.getBaseUrl(app));

        // setClass makes these explicit broadcasts to TestReceiver.
        app.sendBroadcast(new Intent(TestConstants.ACTION_OPEN_SAVE_LOG).setClass(app, TestReceiver.class));
        app.sendBroadcast(new Intent(TestConstants.ACTION_CHANGE_WEB_ENVIRONMENT).setClass(app, TestReceiver.class)
                .putExtra(TestConstants.ENVIRONMENTVALUE, TestConstants.WEB_ENVIRONMENT_TEST));
        // Runs the queued broadcast deliveries on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences(TestConstants.SP_TEST, 0).getBoolean(TestConstants.SP_SAVE_LOG, false));
        assertEquals("http://localhost:18080/", CynonexHttpManager.getBaseUrl(app));

        // The callbacks are empty because only the logged request line is checked.
        CynonexHttpManager.requestCaptcha(app, new RequestParams("username", "13800000030"),
                new CynonexAsyncHttpResponseHandler<String>(app) {
                    @Override
                    public void onSuccess(int statusCode, String responseBody) {
                    }

                    @Override
                    public void onFailure(int statusCode, String responseBody) {
                    }
                });
        // The file is read as soon as the call returns, so the line must be written when the
        // request is made.
        String written = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // Passing written as the message shows the log's content if the check fails.
        assertTrue(written, written.contains("POST http://localhost:18080/captcha"));
        log.delete();
    }
}
