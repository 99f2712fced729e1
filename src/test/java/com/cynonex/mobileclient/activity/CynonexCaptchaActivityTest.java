package com.cynonex.mobileclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CynonexCaptchaActivityTest extends ShellTestBase {

    private CynonexCaptchaActivity open(String clazz) {
        Intent intent = new Intent(mApp, CynonexCaptchaActivity.class).putExtra("class", clazz);
        return Robolectric.buildActivity(CynonexCaptchaActivity.class, intent).setup().get();
    }

    /** 发验证码、填替身发出的验证码、完成：存 token 和用户名，打开设置密码 */
    private void passCaptcha(CynonexCaptchaActivity activity, String phone) throws Exception {
        type(activity, R.id.cynonex_captcha_et_phone, phone);
        click(activity, R.id.cynonex_captcha_et_send_cap);
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.cynonex_captcha_et_cap, mServer.lastCaptcha(phone));
        click(activity, R.id.cynonex_captcha_tv);
        // A one-element array lets the lambda keep the intent it polled, since
        // getNextStartedActivity removes each intent it returns.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CynonexSettingPwdActivity.class.getName(), next[0].getComponent().getClassName());
        String token = SpUtils.getString(activity, "access_token_nobear");
        assertFalse(token.isEmpty());
        // access_token must equal the raw token stored under access_token_nobear with "Bearer " in
        // front.
        assertEquals("Bearer " + token, SpUtils.getString(activity, "access_token"));
        assertEquals(phone, SpUtils.getString(activity, "username"));
        // Building the next screen from the recorded intent checks that it can start with that
        // intent.
        Robolectric.buildActivity(CynonexSettingPwdActivity.class, next[0]).setup();
    }

    @Test
    public void splashAndLoginOpenCaptchaInTheirFlows() {
        CynonexSplashActivity splash = Robolectric.buildActivity(CynonexSplashActivity.class).setup().get();
        click(splash, R.id.cynonex_splash_register);
        // Register passes the caller's name as the "class" extra, while login opens
        // CynonexLunchActivity directly.
        assertEquals("CynonexSplashActivity", shadowOf(splash).getNextStartedActivity().getStringExtra("class"));
        click(splash, R.id.cynonex_splash_login);
        assertEquals(CynonexLunchActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        CynonexLunchActivity login = Robolectric.buildActivity(CynonexLunchActivity.class).setup().get();
        click(login, R.id.cynonex_lunch_forgot);
        assertEquals("CynonexLunchActivity", shadowOf(login).getNextStartedActivity().getStringExtra("class"));
    }

    @Test
    public void registerStoresTokenAndOpensSettingPwd() throws Exception {
        CynonexCaptchaActivity activity = open("CynonexSplashActivity");
        passCaptcha(activity, "13800000001");
    }

    @Test
    public void forgotPasswordHidesAgreementAndOpensSettingPwd() throws Exception {
        // The account exists so the forgot-password flow has a known phone.
        mServer.addAccount("13800000002", "pw");
        CynonexCaptchaActivity activity = open("CynonexLunchActivity");
        // With CynonexLunchActivity as caller, the agreement row ll is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.ll).getVisibility());
        passCaptcha(activity, "13800000002");
    }

    @Test
    public void registeredPhoneDialogGoesToLoginOrStays() throws Exception {
        mServer.addAccount("13800000003", "pw");
        CynonexCaptchaActivity activity = open("CynonexSplashActivity");
        type(activity, R.id.cynonex_captcha_et_phone, "13800000003");

        click(activity, R.id.cynonex_captcha_et_send_cap);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // For a phone that is already registered, sending a code shows this dialog instead of the
        // success toast.
        assertEquals("该手机号已注册", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(CynonexLunchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The reset makes the next await see only the dialog from the second click, not the first
        // one.
        ShadowAlertDialog.reset();
        click(activity, R.id.cynonex_captcha_et_send_cap);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The negative button only closes the dialog: nothing is started and the activity keeps
        // running.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inputErrorsStopWithToastAndWrongCaptchaOpensNothing() throws Exception {
        CynonexCaptchaActivity activity = open("CynonexSplashActivity");
        click(activity, R.id.cynonex_captcha_et_send_cap);
        // Each click stops at the first failed check, in this order: empty phone, phone format,
        // empty code, agreement. Each new toast replaces the previous one.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A ten-digit number starting with 2 passes the empty check but fails the format check.
        type(activity, R.id.cynonex_captcha_et_phone, "2380000000");
        click(activity, R.id.cynonex_captcha_tv);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.cynonex_captcha_et_phone, "13800000004");
        click(activity, R.id.cynonex_captcha_tv);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cynonex_captcha_cb)).setChecked(false);
        type(activity, R.id.cynonex_captcha_et_cap, "123456");
        click(activity, R.id.cynonex_captcha_tv);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        // 替身没发过这个验证码：2001，加载框关掉，不存 token，不跳转
        ((CheckBox) activity.findViewById(R.id.cynonex_captcha_cb)).setChecked(true);
        click(activity, R.id.cynonex_captcha_tv);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty string comes back because no token was stored.
        assertEquals("", SpUtils.getString(activity, "access_token"));
    }
}
