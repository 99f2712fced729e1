/*
 * Sends every backend request through one shared AsyncHttpClient. Each call builds its URL from
 * the base address, read from the test preferences at that moment, plus a relative path. It
 * attaches an Authorization header when a token is stored and logs the method, URL and parameters.
 * The supplied CynonexAsyncHttpResponseHandler turns the reply into typed callbacks. Request
 * objects such as RequestFeedback are passed where RequestParams is expected, so they extend it.
 */
package com.cynonex.mobileclient.manager;

import android.content.Context;
import android.text.TextUtils;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.test.TestConstants;
import com.cynonex.mobileclient.vo.RequestAchievement;
import com.cynonex.mobileclient.vo.RequestFeedback;
import com.cynonex.mobileclient.vo.RequestInfoGet;
import com.cynonex.mobileclient.vo.RequestInfoUpdate;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * 后台 HTTP 接口；服务器地址每次请求时从测试设置读取
 */
public class CynonexHttpManager {

    private static final String TAG = CynonexHttpManager.class.getSimpleName();
    /**
     * Paths have no leading slash, so the base URL strings must end with one for base plus path to
     * form a full address.
     */
    public static final String PATH_CAPTCHA = "captcha";
    public static final String PATH_REGISTER = "account/register";
    public static final String PATH_FORGOT_PASSWORD = "account/forgot";
    public static final String PATH_FEEDBACK = "feedback";
    public static final String PATH_USER_INFO = "user/info";
    public static final String PATH_USER_INFO_UPDATE = "user/info/update";
    public static final String PATH_CHANGE_NET = "robot/net";
    public static final String PATH_ACHIEVEMENT = "achievement";
    public static final String PATH_MUSIC_COLLECT = "music/collect";
    public static final String PATH_STORY_COLLECT = "story/collect";
    public static final String PATH_MUSIC_CHANGE = "music/change";
    public static final String PATH_STORY_CHANGE = "story/change";
    public static final String PATH_DAILY_TASK = "task/daily";
    public static final String PATH_GROW_TASK = "task/grow";
    /** 收藏列表每页条数 */
    public static final int PAGE_SIZE = 20;

    /**
     * One client serves all requests, so its settings and pending requests are common to the whole
     * app.
     */
    private static AsyncHttpClient sClient = new AsyncHttpClient();

    /** 服务器地址：测试环境或正式环境 */
    public static String getBaseUrl(Context context) {
        // The environment is read on every request, so a change in the test settings applies to
        // the next call without a restart. The default 0, and any value other than
        // WEB_ENVIRONMENT_TEST, selects production.
        int environment = context.getSharedPreferences(TestConstants.SP_TEST, Context.MODE_PRIVATE)
                .getInt(TestConstants.SP_WEB_ENVIRONMENT, 0);
        if (environment == TestConstants.WEB_ENVIRONMENT_TEST) {
            return context.getString(R.string.http_base_url_test);
        }
        return context.getString(R.string.http_base_url);
    }

    private static Header[] getHeaders(Context context) {
        // The token is sent exactly as stored, with no scheme prefix. A missing or empty token
        // sends the request with no headers at all.
        String token = SpUtils.getString(context, "access_token");
        if (TextUtils.isEmpty(token)) {
            return new Header[0];
        }
        return new Header[]{new BasicHeader("Authorization", token)};
    }

    private static void get(Context context, String path, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        String url = getBaseUrl(context) + path;
        Logger.d(TAG, "GET " + url + " " + params);
        // Params become the query string; calls with null params, such as the task lists, use the
        // bare URL.
        sClient.get(context, url, getHeaders(context), params, handler);
    }

    private static void post(Context context, String path, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        String url = getBaseUrl(context) + path;
        Logger.d(TAG, "POST " + url + " " + params);
        // A null content type leaves the body encoding to the client library, which builds the
        // body from params.
        sClient.post(context, url, getHeaders(context), params, null, handler);
    }

    /** 获取验证码（username, type: REGISTER / FORGOT_PASSWORD） */
    public static void requestCaptcha(Context context, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        post(context, PATH_CAPTCHA, params, handler);
    }

    /** 注册：校验验证码，返回 token */
    public static void requestRegiest(Context context, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        // Register and forgot-password both check the captcha obtained through requestCaptcha.
        // getHeaders only sends a token once it is stored under access_token.
        post(context, PATH_REGISTER, params, handler);
    }

    /** 忘记密码：校验验证码，返回 token */
    public static void requestForgotPwd(Context context, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        post(context, PATH_FORGOT_PASSWORD, params, handler);
    }

    /** 意见反馈 */
    public static void requestSaveFeedback(Context context, RequestFeedback params, CynonexAsyncHttpResponseHandler<?> handler) {
        // RequestFeedback travels through post like any other params, so its fields are sent the
        // same way.
        post(context, PATH_FEEDBACK, params, handler);
    }

    /** 获取用户信息 */
    public static void requestGetUserInfo(Context context, RequestInfoGet params, CynonexAsyncHttpResponseHandler<?> handler) {
        get(context, PATH_USER_INFO, params, handler);
    }

    /** 修改用户信息（只传要改的字段），返回修改后的用户信息 */
    public static void requestUpdateUserInfo(Context context, RequestInfoUpdate params, CynonexAsyncHttpResponseHandler<?> handler) {
        post(context, PATH_USER_INFO_UPDATE, params, handler);
    }

    /** 切换机器人网络（netMode: 1 wifi，2 4G） */
    public static void requestChangeNet(Context context, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        post(context, PATH_CHANGE_NET, params, handler);
    }

    /** 成就分页（pageNum, pageSize） */
    public static void requestAchievement(Context context, RequestAchievement params, CynonexAsyncHttpResponseHandler<?> handler) {
        get(context, PATH_ACHIEVEMENT, params, handler);
    }

    /** 喜欢的音乐分页 */
    public static void getMusicCollect(Context context, int pageNum, CynonexAsyncHttpResponseHandler<?> handler) {
        get(context, PATH_MUSIC_COLLECT, new RequestParams("pageNum", pageNum, "pageSize", PAGE_SIZE), handler);
    }

    /** 喜欢的故事专辑分页 */
    public static void getStoryCollect(Context context, int pageNum, CynonexAsyncHttpResponseHandler<?> handler) {
        get(context, PATH_STORY_COLLECT, new RequestParams("pageNum", pageNum, "pageSize", PAGE_SIZE), handler);
    }

    /** 播放音乐（musicId, playStatus, playType） */
    public static void changeMusic(Context context, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        post(context, PATH_MUSIC_CHANGE, params, handler);
    }

    /** 播放故事（storyId, playStatus, playType） */
    public static void changeStory(Context context, RequestParams params, CynonexAsyncHttpResponseHandler<?> handler) {
        post(context, PATH_STORY_CHANGE, params, handler);
    }

    /** 每日任务列表 */
    public static void requestDailyTask(Context context, CynonexAsyncHttpResponseHandler<?> handler) {
        get(context, PATH_DAILY_TASK, null, handler);
    }

    /** 成长任务列表 */
    public static void requestGrowTask(Context context, CynonexAsyncHttpResponseHandler<?> handler) {
        get(context, PATH_GROW_TASK, null, handler);
    }
}
