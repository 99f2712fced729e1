/*
 * Runs the phone-captcha step of either registration or password reset, choosing the flow from the
 * "class" extra that names the launching activity. Tapping the send link validates the number and
 * asks the server for a captcha of the matching type. On success it starts a 60-second countdown
 * that blocks resending. Tapping finish checks the agreement box, the number and the captcha, then
 * submits them to the register or forgot-password endpoint. It stores the returned token and the
 * username in shared preferences and opens the password-setting screen, passing the same extra on
 * to every screen it opens.
 */
package com.cynonex.mobileclient.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynonex.mobile.libcommon.utils.CheckContentUtil;
import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobile.libcommon.utils.ToastUtils;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexLoginAndRegisterActivity;
import com.cynonex.mobileclient.fragment.LunchDialog;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.model.LunchBack;
import com.cynonex.mobileclient.vo.Captcha;
import com.loopj.android.http.RequestParams;

public class CynonexCaptchaActivity extends CynonexLoginAndRegisterActivity {

    @Bind(R.id.cynonex_captcha_et_phone)
    EditText mEtCaptchaPhone;
    @Bind(R.id.cynonex_captcha_et_cap)
    EditText mCynonexCaptchaEtCap;
    @Bind(R.id.cynonex_captcha_et_send_cap)
    TextView mCynonexCaptchaEtSendCap;
    @Bind(R.id.cynonex_captcha_tv)
    TextView mCynonexCaptchaTv;
    @Bind(R.id.cynonex_captcha_cb)
    CheckBox mCynonexCaptchaCb;
    @Bind(R.id.cynonex_captcha_tv_arg)
    TextView mCynonexCaptchaTvArg;
    @Bind(R.id.cynonex_capcha_delete)
    Button mDelete;
    @Bind(R.id.ll)
    LinearLayout mll;
    /**
     * Simple name of the launching activity, or null when the extra is absent. Only the splash
     * screen's name selects the REGISTER flow.
     */
    private String mClazz;
    /**
     * Built in initEvent, started only after a captcha send succeeds, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Request parameter keys shared by the captcha request and the captcha check.
     */
    private static final String TYPE = "type";
    private static final String USERNAME = "username";
    private static final String CAPTCHA = "captcha";

    @Override
    public int getLayout() {
        return R.layout.activity_cynonex_captcha;
    }

    /**
     * setFlags replaces the whole paint flag set and so drops anti-aliasing, which is why each
     * underline call is followed by one that turns anti-aliasing back on.
     */
    @Override
    protected void initView() {
        mCynonexCaptchaEtSendCap.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mCynonexCaptchaEtSendCap.getPaint().setAntiAlias(true);// 抗锯齿
        mCynonexCaptchaTvArg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mCynonexCaptchaTvArg.getPaint().setAntiAlias(true);// 抗锯齿
    }

    @Override
    protected void initData() {
        mClazz = getIntent().getStringExtra("class");
    }

    @Override
    protected void initEvent() {
        // The row stays visible for the splash screen, for null and for any other name; only a
        // launch from CynonexLunchActivity hides it.
        if (!CynonexSplashActivity.class.getSimpleName().equals(mClazz)) {
            if (CynonexLunchActivity.class.getSimpleName().equals(mClazz)) {
                mll.setVisibility(View.GONE);
            }
        }

        // Counts down 60,000 ms in 1,000 ms steps and shows the whole seconds left by integer
        // division; for example, 42,700 ms left shows 42 followed by the send text. Each tick
        // keeps the link unclickable, and finishing makes it clickable again and restores its
        // label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCynonexCaptchaEtSendCap.setClickable(false);
                mCynonexCaptchaEtSendCap.setText(String.format("%s%s", Long.toString(millisUntilFinished / 1000), getString(R.string.cynonex_captcha_sendtext)));
            }

            @Override
            public void onFinish() {
                mCynonexCaptchaEtSendCap.setClickable(true);
                mCynonexCaptchaEtSendCap.setText(R.string.cynonex_captcha_captcha);
            }
        };

        mEtCaptchaPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the clear button only while the phone field holds text; the clear button
            // empties the field, which hides it again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.cynonex_captcha_tv, R.id.cynonex_captcha_tv_arg, R.id.cynonex_captcha_et_send_cap, R.id.cynonex_capcha_delete})
    public void onClick(View view) {
        // Sending a captcha needs only a valid phone number, while the finish button runs the full
        // check chain in chackNextState.
        switch (view.getId()) {
            case R.id.cynonex_captcha_et_send_cap:// 获取验证码
                if (checkPhoneNumber()) {
                    requestCapcha();
                }
                break;
            case R.id.cynonex_captcha_tv:// 完成
                chackNextState();
                break;
            case R.id.cynonex_captcha_tv_arg:// 用户协议
                nextActivtiy(CynonexUserProActivity.class);
                break;
            case R.id.cynonex_capcha_delete:
                mEtCaptchaPhone.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending ticks so they no longer update the send link after the activity is
        // gone.
        countDownTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 校验协议勾选、手机号和验证码后提交
     */
    private void chackNextState() {
        // The checks run in order and stop at the first failure, each with its own toast: the
        // agreement box first, then the phone number, then a non-blank captcha.
        if (!mCynonexCaptchaCb.isChecked()) {
            ToastUtils.showCustom(this, R.string.cynonex_captcha_costomargs, false);
        } else if (checkPhoneNumber()) {
            String captcha = mCynonexCaptchaEtCap.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                ToastUtils.showCustom(this, R.string.cynonex_captcha_captcha_empty, false);
            } else {
                checkCaptcha(captcha);
            }
        }
    }

    /**
     * 提交验证码
     */
    private void checkCaptcha(String captcha) {
        // Every path through the callbacks below calls hideLoading. Any value other than the
        // splash screen name checks a FORGOT_PASSWORD captcha, the type requestCapcha asked for.
        showLoading("加载中");
        final RequestParams params = new RequestParams();
        params.put(USERNAME, mEtCaptchaPhone.getText().toString().trim());
        // Both branches post the same username and captcha and handle success the same way; they
        // differ only in the type value, the endpoint and the response class.
        if (CynonexSplashActivity.class.getSimpleName().equals(mClazz)) {
            params.put(TYPE, "REGISTER");
            params.put(CAPTCHA, captcha);

            CynonexHttpManager.requestRegiest(this, params, new CynonexAsyncHttpResponseHandler<Captcha>(this) {
                @Override
                public void onSuccess(int statusCode, Captcha responseBody) {
                    hideLoading();
                    // The token is saved twice, once raw and once with the "Bearer " prefix. The
                    // username is read from the field when the response arrives, not when the
                    // request was sent.
                    SpUtils.putString(CynonexCaptchaActivity.this, "access_token_nobear", responseBody.token);
                    SpUtils.putString(CynonexCaptchaActivity.this, "access_token", "Bearer " + responseBody.token);
                    SpUtils.putString(CynonexCaptchaActivity.this, "username", mEtCaptchaPhone.getText().toString().trim());
                    nextActivtiy(CynonexSettingPwdActivity.class);
                }

                @Override
                public void onFailure(int statusCode, String responseBody) {
                    hideLoading();
                }
            });

        } else {
            params.put(TYPE, "FORGOT_PASSWORD");
            params.put(CAPTCHA, captcha);
            CynonexHttpManager.requestForgotPwd(this, params, new CynonexAsyncHttpResponseHandler<LunchBack>(this) {
                @Override
                public void onSuccess(int statusCode, LunchBack responseBody) {
                    hideLoading();
                    SpUtils.putString(CynonexCaptchaActivity.this, "access_token_nobear", responseBody.token);
                    SpUtils.putString(CynonexCaptchaActivity.this, "access_token", "Bearer " + responseBody.token);
                    SpUtils.putString(CynonexCaptchaActivity.this, "username", mEtCaptchaPhone.getText().toString().trim());
                    nextActivtiy(CynonexSettingPwdActivity.class);
                }

                @Override
                public void onFailure(int statusCode, String responseBody) {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Forwards mClazz so that the next screen sees the same flow origin as this one.
     */
    @Override
    public void nextActivtiy(Class clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("class", mClazz);
        startActivity(intent);
    }

    private void requestCapcha() {
        showLoading("加载中");
        RequestParams requestParams = new RequestParams();
        final String phone = mEtCaptchaPhone.getText().toString().trim();
        requestParams.put(USERNAME, phone);

        // Every value other than the splash screen name, null included, asks for a FORGOT_PASSWORD
        // captcha, and checkCaptcha checks it as one.
        if (CynonexSplashActivity.class.getSimpleName().equals(mClazz))
            requestParams.put(TYPE, "REGISTER");
        else
            requestParams.put(TYPE, "FORGOT_PASSWORD");

        // The countdown starts only after the server accepts the request, so a failed send leaves
        // the link clickable.
        CynonexHttpManager.requestCaptcha(CynonexCaptchaActivity.this, requestParams, new CynonexAsyncHttpResponseHandler<String>(this) {
            @Override
            public void onSuccess(int statusCode, String responseBody) {
                ToastUtils.showCustom(CynonexCaptchaActivity.this, "验证码发送成功", false);
                countDownTimer.start();
                hideLoading();
            }

            @Override
            public void onFailure(int statusCode, String responseBody) {
                hideLoading();
                // Only status 2005 opens the dialog: its login choice opens CynonexLunchActivity
                // and its other choice just closes it. Any other failure here only calls
                // hideLoading.
                if (statusCode == 2005) {
                    final LunchDialog dialog = new LunchDialog();
                    dialog.setOnClickChangeLinsenter(new LunchDialog.OnClickChangeLinsenter() {
                        @Override
                        public void startLogin() {
                            dialog.dismiss();
                            nextActivtiy(CynonexLunchActivity.class);
                        }

                        @Override
                        public void changeAccount() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), LunchDialog.class.getName());
                }
            }
        });
    }

    /**
     * 检查手机号
     */
    private boolean checkPhoneNumber() {
        // Whitespace-only input trims to empty and gets the empty-number toast. A non-empty number
        // that fails CheckContentUtil.isCorrectPhone gets the format toast, and only a number
        // passing both checks returns true.
        boolean result = false;
        String phone = mEtCaptchaPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustom(this, R.string.cynonex_captcha_phoneempty, false);
        } else if (!CheckContentUtil.isCorrectPhone(phone)) {
            ToastUtils.showCustom(this, R.string.cynonex_captcha_phoneerror, false);
        } else {
            result = true;
        }
        return result;
    }
}
