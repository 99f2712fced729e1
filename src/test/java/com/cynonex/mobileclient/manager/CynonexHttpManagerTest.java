/*
 * Sends real HTTP requests through CynonexHttpManager to a local BackendServer and records what
 * the typed response handlers receive. setUp starts the server and stores the test web environment
 * in shared preferences, so requests go to the server; each test then waits on a Recorder by
 * pumping the main looper. One test checks that a non-OK response envelope reaches onFailure with
 * its code and message. The other registers an account and then fetches user info, where the
 * access token saved in preferences decides whether the info comes back.
 */
package com.cynonex.mobileclient.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.model.AccountModel;
import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.mobileclient.vo.Captcha;
import com.cynonex.mobileclient.vo.RequestInfoGet;
import com.cynonex.stubs.BackendServer;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CynonexHttpManagerTest {

    private BackendServer mServer;
    private Context mContext;

    /** what a handler was called with */
    static class Result<T> {
        boolean done;
        int code;
        T data;
        String error;
    }

    /**
     * Saves the status and body of whichever callback runs into result.
     */
    static class Recorder<T> extends CynonexAsyncHttpResponseHandler<T> {
        final Result<T> result = new Result<>();

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(int statusCode, T responseBody) {
            result.code = statusCode;
            result.data = responseBody;
            result.done = true;
        }

        @Override
        public void onFailure(int statusCode, String responseBody) {
            result.code = statusCode;
            result.error = responseBody;
            result.done = true;
        }
    }

    /**
     * Binds T to Captcha in a declared subclass; the anonymous "{ }" subclasses below do the same
     * for String.
     */
    static class CaptchaRecorder extends Recorder<Captcha> {
        CaptchaRecorder(Context context) {
            super(context);
        }
    }

    static class AccountRecorder extends Recorder<AccountModel> {
        AccountRecorder(Context context) {
            super(context);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Listens on 18080, the port of the test environment's base URL as TestReceiverTest
        // checks; the lambda ignores mode changes.
        mServer = new BackendServer(18080, mode -> { });
        mServer.start();
        mContext = RuntimeEnvironment.getApplication();
        // Uses commit rather than apply, so the environment is written before the first request
        // reads it.
        mContext.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE).edit()
                .putInt(TestConstants.SP_WEB_ENVIRONMENT, TestConstants.WEB_ENVIRONMENT_TEST).commit();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Up to 500 rounds of running queued main-looper tasks and then sleeping 20 ms, about 10 s in
     * all; without idle, handler callbacks on the main looper would never run.
     */
    private static <T> Result<T> await(Recorder<T> recorder) throws InterruptedException {
        for (int i = 0; i < 500 && !recorder.result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("answer arrived", true, recorder.result.done);
        return recorder.result;
    }

    private static RequestParams captchaParams(String phone, String type) {
        // RequestParams takes alternating key and value arguments.
        return new RequestParams("username", phone, "type", type);
    }

    @Test
    public void nonOkEnvelopeReachesOnFailureWithItsCode() throws Exception {
        mServer.addAccount("13800000001", "pw");
        // The "{ }" makes an anonymous subclass, so String is kept as its generic superclass type.
        Recorder<String> recorder = new Recorder<String>(mContext) { };
        CynonexHttpManager.requestCaptcha(mContext, captchaParams("13800000001", "REGISTER"), recorder);
        Result<String> result = await(recorder);
        // The number is already registered, so the handler gets the envelope's code and message in
        // onFailure.
        assertEquals(BackendServer.ACCOUNT_EXISTS, result.code);
        assertEquals("该手机号已注册", result.error);
    }

    @Test
    public void okEnvelopeGivesTypedDataAndTokenHeaderIsSent() throws Exception {
        String phone = "13800000002";
        Recorder<String> sent = new Recorder<String>(mContext) { };
        CynonexHttpManager.requestCaptcha(mContext, captchaParams(phone, "REGISTER"), sent);
        // This request makes the server issue a captcha, which lastCaptcha reads back below.
        assertEquals(200, await(sent).code);

        RequestParams params = captchaParams(phone, "REGISTER");
        params.put("captcha", mServer.lastCaptcha(phone));
        CaptchaRecorder register = new CaptchaRecorder(mContext);
        CynonexHttpManager.requestRegiest(mContext, params, register);
        Result<Captcha> registered = await(register);
        assertEquals(200, registered.code);
        assertNotNull(registered.data.token);

        // without the token the user info is refused; with it, it is this account's
        AccountRecorder anonymous = new AccountRecorder(mContext);
        CynonexHttpManager.requestGetUserInfo(mContext, new RequestInfoGet(), anonymous);
        // No access_token is saved yet, so the server answers NOT_LOGGED_IN.
        assertEquals(BackendServer.NOT_LOGGED_IN, await(anonymous).code);

        mServer.setUserField(phone, "nickName", "小明");
        // Saved with the "Bearer " prefix under access_token, which the next request then sends.
        SpUtils.putString(mContext, "access_token", "Bearer " + registered.data.token);
        AccountRecorder info = new AccountRecorder(mContext);
        CynonexHttpManager.requestGetUserInfo(mContext, new RequestInfoGet(), info);
        assertEquals("小明", await(info).data.getNickName());
    }
}
