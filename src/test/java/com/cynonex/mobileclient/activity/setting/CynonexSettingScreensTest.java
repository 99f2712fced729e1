/*
 * Tests the feedback, my-info and info-edit screens against the backend stub provided by
 * ShellTestBase. The feedback test checks the length rules before anything is sent, then sends
 * valid text and reads back what the stub stored. The my-info test seeds a user and checks the
 * rows. It then drives the edit screen from the intent that my-info started and hands the edit
 * result back to my-info. The last test starts with no account and checks that the rows stay empty
 * and do nothing.
 */
package com.cynonex.mobileclient.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.ShellTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CynonexSettingScreensTest extends ShellTestBase {

    private static final String PHONE = "13800000010";

    /**
     * Compares toast counts so the check proves a new toast was shown, not an earlier one with the
     * same text.
     */
    private void commitShowsToast(Activity activity, String content, String toast) {
        type(activity, R.id.edt_suggest_content, content);
        int before = ShadowToast.shownToastCount();
        click(activity, R.id.btn_commit);
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackLengthRulesThenSavedAndScreenCloses() throws Exception {
        SpUtils.putString(mApp, "username", PHONE);
        CynonexFeedbackActivity activity = Robolectric.buildActivity(CynonexFeedbackActivity.class).setup().get();
        assertEquals(PHONE, text(activity, R.id.edt_phonenum));

        commitShowsToast(activity, "", "反馈内容不能为空");
        // One character is below the minimum of 2.
        commitShowsToast(activity, "好", "反馈内容字符个数为2到80");
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 81; i++) {
            tooLong.append('长');
        }
        // 81 characters is one over the limit of 80. The counter shows 80 − 81 = −1 and the commit
        // button is disabled.
        commitShowsToast(activity, tooLong.toString(), "反馈内容字符个数为2到80");
        assertEquals("-1", text(activity, R.id.tv_char));
        assertFalse(activity.findViewById(R.id.btn_commit).isEnabled());
        // None of the rejected attempts reached the backend.
        assertTrue(mServer.feedbacks().isEmpty());

        type(activity, R.id.edt_suggest_content, "希望能多讲几个故事");
        click(activity, R.id.btn_commit);
        // A successful send closes the screen, so closing is the signal that the request finished.
        await(activity::isFinishing);
        assertEquals("[希望能多讲几个故事]", mServer.feedbacks().toString());
    }

    @Test
    public void myInfoRowsShowUserInfoAndEditUpdatesRow() throws Exception {
        mServer.addAccount(PHONE, "pw");
        mServer.setUserField(PHONE, "nickName", "小明");
        mServer.setUserField(PHONE, "sex", 1);
        mServer.setUserField(PHONE, "hobby", "画画");
        SpUtils.putString(mApp, "access_token", "Bearer " + mServer.issueToken(PHONE));
        SpUtils.putString(mApp, "username", PHONE);
        CynonexMyInfoActivity info = Robolectric.buildActivity(CynonexMyInfoActivity.class).setup().get();
        await(() -> "小明".equals(text(info, R.id.tv_onwer_nickname)));
        assertEquals(PHONE, text(info, R.id.tv_onwer_account));
        // The stored sex value 1 is shown as 男.
        assertEquals("男", text(info, R.id.tv_onwer_sex));
        assertEquals("画画", text(info, R.id.tv_onwer_hobby));

        click(info, R.id.rl_onwer_nickname);
        // The nickname row starts the editor for a result with request code 1 and style
        // "nickname".
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals("nickname", started.intent.getStringExtra("style"));
        // Built from the started intent, so the editor gets the same extras my-info sent.
        CynonexUpdateInfoActivity edit = Robolectric.buildActivity(CynonexUpdateInfoActivity.class, started.intent)
                .setup().get();
        assertEquals("小明", text(edit, R.id.cynonex_updateinfo_et));
        type(edit, R.id.cynonex_updateinfo_et, "大明");
        click(edit, R.id.toolbar_action);
        await(edit::isFinishing);
        assertEquals("大明", mServer.userField(PHONE, "nickName"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Intent result = shadowOf(edit).getResultIntent();
        // The result carries the whole account as JSON, including fields that did not change, such
        // as hobby.
        assertEquals("画画", new JSONObject(result.getStringExtra("account")).getString("hobby"));

        // Passing the result back to my-info updates the nickname row without another backend
        // call.
        shadowOf(info).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("大明", text(info, R.id.tv_onwer_nickname));
    }

    @Test
    public void failedUserInfoLeavesRowsInert() throws Exception {
        // No account or token is set, so loading the user info fails. The test waits for the
        // loading dialog to close.
        CynonexMyInfoActivity info = Robolectric.buildActivity(CynonexMyInfoActivity.class).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(info, R.id.tv_onwer_nickname));
        click(info, R.id.rl_onwer_nickname);
        // With no info loaded, tapping a row does not open the editor.
        assertNull(shadowOf(info).getNextStartedActivityForResult());
    }
}
