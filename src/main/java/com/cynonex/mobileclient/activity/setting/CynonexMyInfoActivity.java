/*
 * Personal-info screen that shows the user's account details and lets each one be edited on a
 * separate screen. initView shows a loading dialog, creates the response callback and asks the
 * server for the user info; the callback posts the result to mHandler, which stores it in mAccount
 * and fills the text views. Tapping a row sends the account as JSON plus a style naming the field
 * to CynonexUpdateInfoActivity, and onActivityResult rebuilds mAccount from the JSON handed back
 * and redraws. mAccount is the shared state: rows do nothing until it is set.
 */
package com.cynonex.mobileclient.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.model.AccountModel;
import com.cynonex.mobileclient.vo.RequestInfoGet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 *
 */
public class CynonexMyInfoActivity extends CynonexHasTitileActivity {

    private static final String TAG = CynonexMyInfoActivity.class.getSimpleName();
    @Bind(R.id.rl_onwer_nickname)
    RelativeLayout mCynonexOwnerNicknameRl;

    @Bind(R.id.rl_onwer_email)
    RelativeLayout mCynonexOwnerEmailRl;

    @Bind(R.id.rl_onwer_sex)
    RelativeLayout mCynonexOwnerSexRl;

    @Bind(R.id.rl_onwer_birth)
    RelativeLayout mCynonexOwnerBirthRl;

    @Bind(R.id.rl_onwer_address)
    RelativeLayout mCynonexOwnerAddressRl;

    @Bind(R.id.rl_onwer_hobby)
    RelativeLayout mCynonexOwnerHobbyRl;

    @Bind(R.id.tv_onwer_account)
    TextView mCynonexOwnerAccountTv;

    @Bind(R.id.tv_onwer_nickname)
    TextView mCynonexOwnerNicknameTv;

    @Bind(R.id.tv_onwer_email)
    TextView mCynonexOwnerEmailTv;

    @Bind(R.id.tv_onwer_sex)
    TextView mCynonexOwnerSexTv;

    @Bind(R.id.tv_onwer_birth)
    TextView mCynonexOwnerBirthTv;

    @Bind(R.id.tv_onwer_address)
    TextView mCynonexOwnerAddressTv;

    @Bind(R.id.tv_onwer_hobby)
    TextView mCynonexOwnerHobbyTv;

    private RequesGetUserCallback mGetUserCallback = null;
    /**
     * Last account from the server or from the edit screen; null until the first successful
     * response.
     */
    private AccountModel mAccount = null;

    protected int onSetContentView() {
        return R.layout.activity_cynonex_setting_onwer;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_setting_owner);
    }


    @Override
    protected void initView() {
        super.initView();
        showLoading(R.string.loading);
        // The callback must exist before requestUserInfo runs, because it is passed straight into
        // the request.
        mGetUserCallback = new RequesGetUserCallback(this);
        // The account label comes from the value stored under "username", not from the server, so
        // it shows even if the request fails.
        mCynonexOwnerAccountTv.setText(SpUtils.getString(this, "username"));
        requestUserInfo();
    }

    @OnClick({R.id.rl_onwer_nickname, R.id.rl_onwer_email, R.id.rl_onwer_sex, R.id.rl_onwer_birth,
            R.id.rl_onwer_address, R.id.rl_onwer_hobby})
    public void onclick(View view) {
        // Taps before the user info arrives, or after a failed request, are ignored because there
        // is no account to pass on.
        if (mAccount != null) {
            Bundle bundle = new Bundle();
            // The whole account travels as a JSON string, so the edit screen gets every field, not
            // just the one being changed.
            bundle.putString("account", mAccount.toJSON().toString());
            switch (view.getId()) {
                case R.id.rl_onwer_nickname:
                    bundle.putString("style", "nickname");
                    break;
                case R.id.rl_onwer_email:
                    bundle.putString("style", "email");
                    break;
                case R.id.rl_onwer_sex:
                    bundle.putString("style", "sex");
                    break;
                case R.id.rl_onwer_birth:
                    bundle.putString("style", "birthday");
                    break;
                case R.id.rl_onwer_address:
                    bundle.putString("style", "address");
                    break;
                case R.id.rl_onwer_hobby:
                    bundle.putString("style", "hobby");
                    break;
                default:
                    break;
            }

            // Request code 1 is the value onActivityResult matches to read the updated account
            // back.
            startActivityForResult(CynonexUpdateInfoActivity.class, 1, bundle);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave mAccount and the labels as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String tempStr = data.getStringExtra("account");
                    try {
                        // If the returned string is not valid JSON the exception is thrown before
                        // the assignment, so the previous mAccount and labels stay in place.
                        mAccount = new AccountModel(new JSONObject(tempStr));
                        initUserInfo();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Adds no fields to the request here; the answer comes back through mGetUserCallback, not as a
     * return value.
     */
    private void requestUserInfo() {
        RequestInfoGet requestInfoGet = new RequestInfoGet();
        showLoading(R.string.loading);
        CynonexHttpManager.requestGetUserInfo(this, requestInfoGet, mGetUserCallback);
    }

    private void initUserInfo() {
        if (mAccount != null) {
            mCynonexOwnerNicknameTv.setText(mAccount.getNickName());
            mCynonexOwnerEmailTv.setText(mAccount.getEmail());
            // Only a sex value of 1 shows the man label; any other value, 0 or 2 alike, shows
            // woman.
            if (mAccount.getSex() == 1) {
                mCynonexOwnerSexTv.setText(R.string.cynonex_onwer_updateinfo_man);
            } else {
                mCynonexOwnerSexTv.setText(R.string.cynonex_onwer_updateinfo_woman);
            }
            mCynonexOwnerBirthTv.setText(mAccount.getBirthday());
            mCynonexOwnerAddressTv.setText(mAccount.getAddress());
            mCynonexOwnerHobbyTv.setText(mAccount.getHobby());
        }
    }


    private class RequesGetUserCallback extends CynonexAsyncHttpResponseHandler<AccountModel> {
        public RequesGetUserCallback(Context context) {
            super(context);
        }

        /**
         * Carries the AccountModel in msg.obj so the handler stores it and updates views on its
         * own thread rather than here.
         */
        public void onSuccess(int statusCode, AccountModel t) {

            Message msg = mHandler.obtainMessage();
            msg.what = MSG_CODE_SUCCESS;
            msg.obj = t;
            mHandler.sendMessage(msg);
        }

        ;

        @Override
        public void onFailure(int statusCode, String error_msg) {
            // Nothing is attached, so the handler has nothing to store and mAccount keeps its
            // previous value.
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_CODE_FAIL;
            mHandler.sendMessage(msg);
        }


    }

    private final int MSG_CODE_SUCCESS = 1;
    private final int MSG_CODE_FAIL = 2;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE_SUCCESS:
                    // A null result clears mAccount, after which initUserInfo draws nothing and
                    // the rows ignore taps.
                    mAccount = (AccountModel) msg.obj;
                    initUserInfo();
                    CynonexMyInfoActivity.this.hideLoading();
                    break;
                case MSG_CODE_FAIL:
                    // On failure only the loading dialog goes away; the labels keep whatever they
                    // already showed.
                    CynonexMyInfoActivity.this.hideLoading();
                    break;
                default:
                    break;
            }
        }
    };
}
