/*
 * Edits one profile field, chosen by the "style" extra and prefilled from the "account" JSON
 * extra. initEvent picks the upload key, label and current value, shows a radio group instead of
 * the text field for sex, and wires the toolbar action to save. save sends only that key, with a
 * loading indicator. On success the returned account goes back as JSON with RESULT_OK and the
 * screen finishes; on failure the response text is toasted and the screen stays open.
 */
package com.cynonex.mobileclient.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cynonex.mobile.libcommon.utils.ToastUtils;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.callback.OnToolBarListener;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.model.AccountModel;
import com.cynonex.mobileclient.vo.RequestInfoUpdate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改个人信息的一项：extra "style" 选字段，"account" 为当前信息（JSON）；
 * 保存成功后以 RESULT_OK 返回修改后的 "account"
 */
public class CynonexUpdateInfoActivity extends CynonexHasTitileActivity {

    private static final String TAG = CynonexUpdateInfoActivity.class.getSimpleName();
    private static final String SEX = "sex";
    private EditText mValueEt;
    private RadioGroup mSexRg;
    /** 上传的字段名 */
    private String mKey;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_updateinfo;
    }

    @Override
    protected void initEvent() {
        mValueEt = (EditText) findViewById(R.id.cynonex_updateinfo_et);
        mSexRg = (RadioGroup) findViewById(R.id.cynonex_updateinfo_rg);
        String style = getIntent().getStringExtra("style");
        AccountModel account;
        try {
            // A JSONException falls back to an empty AccountModel, so the screen still opens.
            account = new AccountModel(new JSONObject(getIntent().getStringExtra("account")));
        } catch (JSONException e) {
            account = new AccountModel();
        }
        int label;
        String value;
        // Any style other than the five listed, including none, edits the nickname.
        if ("email".equals(style)) {
            mKey = "email";
            label = R.string.cynonex_onwer_email;
            value = account.getEmail();
        } else if (SEX.equals(style)) {
            mKey = SEX;
            label = R.string.cynonex_onwer_sex;
            // Sex is picked with the radio buttons, so the hidden text field is given no value.
            value = null;
            mValueEt.setVisibility(View.GONE);
            mSexRg.setVisibility(View.VISIBLE);
            // 1 男，其他 女
            mSexRg.check(account.getSex() == 1 ? R.id.cynonex_updateinfo_man : R.id.cynonex_updateinfo_woman);
        } else if ("birthday".equals(style)) {
            mKey = "birthday";
            label = R.string.cynonex_onwer_birth;
            value = account.getBirthday();
        } else if ("address".equals(style)) {
            mKey = "address";
            label = R.string.cynonex_onwer_address;
            value = account.getAddress();
        } else if ("hobby".equals(style)) {
            mKey = "hobby";
            label = R.string.cynonex_onwer_hobby;
            value = account.getHobby();
        } else {
            mKey = "nickName";
            label = R.string.cynonex_onwer_nickname;
            value = account.getNickName();
        }
        // The same label fills the title format and also serves as the text field's hint.
        setTitle(getString(R.string.cynonex_onwer_updateinfo_title, getString(label)));
        mValueEt.setHint(label);
        mValueEt.setText(value);
        // The toolbar action text and listener are set after the field is chosen, so save always
        // sees mKey already set.
        setActionStr(R.string.cynonex_onwer_updateinfo_save);
        setActionListener(new OnToolBarListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** 只上传这一项 */
    private void save() {
        RequestInfoUpdate request = new RequestInfoUpdate();
        // Sex is sent as 1 when the man button is checked and 2 otherwise; every other field sends
        // the trimmed text, which may be empty.
        if (SEX.equals(mKey)) {
            request.put(SEX, mSexRg.getCheckedRadioButtonId() == R.id.cynonex_updateinfo_man ? 1 : 2);
        } else {
            request.put(mKey, mValueEt.getText().toString().trim());
        }
        // Both callbacks hide this indicator before doing anything else.
        showLoading(R.string.loading);
        CynonexHttpManager.requestUpdateUserInfo(this, request, new CynonexAsyncHttpResponseHandler<AccountModel>(this) {
            @Override
            public void onSuccess(int statusCode, AccountModel responseBody) {
                hideLoading();
                Intent data = new Intent();
                // The caller receives the account that the server returned, not the local edit.
                data.putExtra("account", responseBody.toJSON().toString());
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailure(int statusCode, String responseBody) {
                hideLoading();
                ToastUtils.showCustom(CynonexUpdateInfoActivity.this, responseBody, false);
            }
        });
    }
}
