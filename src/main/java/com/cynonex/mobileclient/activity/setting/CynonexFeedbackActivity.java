/*
 * Feedback screen where the user types a suggestion and a phone number and the commit button sends
 * them to the server. initEvent sets the title, creates the response callback and adds a text
 * watcher that keeps a remaining-character count and the button's enabled state in step with the
 * suggestion field. commitSuggest checks the trimmed text, shows a loading dialog and hands the
 * request to CynonexHttpManager with mFeedbackCallback. The callback only posts MSG_CODE_SUCCESS
 * or MSG_CODE_FAIL to mHandler, which hides the dialog and, on success, closes the screen.
 */
package com.cynonex.mobileclient.activity.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobile.libcommon.utils.ToastUtils;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.vo.RequestFeedback;

/**
 * 意见反馈
 *
 */
public class CynonexFeedbackActivity extends CynonexHasTitileActivity {

	private static final String TAG = CynonexFeedbackActivity.class.getSimpleName();
	/**记录反馈内容字符数**/
	private int mContentCharTotal=0;
	/**反馈内容最大字符数**/
	private int mContentCharMax=80;
	@Bind(R.id.edt_suggest_content)
	EditText mCynonexSuggestEdt;// 反馈内容

	@Bind(R.id.edt_phonenum)
	EditText mCynonexPhoneNumEdt;// 手机号码

	@Bind(R.id.btn_commit)
	Button mCynonexCommitBtn;// 提交按钮

	@Bind(R.id.tv_char)
	TextView mCynonexCharTv;// 字符数提示语

	private RequesFeedbackCallback mFeedbackCallback =null;

	protected int onSetContentView() {
		return R.layout.activity_cynonex_feedback;    //这里申明布局文件
	}
	@Override
	protected void initEvent() {
		this.setTitle(R.string.cynonex_setting_about_advise);         //这里可以设置页面的标题
		// Must exist before commitSuggest runs, since it is passed straight into the request.
		mFeedbackCallback= new RequesFeedbackCallback(this);   //实例化 HttpResponseHandler ，可以处理相应的消息
		mCynonexSuggestEdt.addTextChangedListener(new EditChangedListener());     //监听反馈内容的输入
	}

	@Override
	protected void loadData() {
		// After the base loading, the phone field is prefilled with the value stored under
		// "username", so the user need not retype it.
		super.loadData();
		// 输入手机号码
		mCynonexPhoneNumEdt.setText(SpUtils.getString(getApplicationContext(), "username"));     //这里获取用户名称，可以自动填充手机号
	}

	@OnClick({ R.id.btn_commit})    //ButterKnife 绑定点击事件
	public void onClick(View view) {
		// Only the commit button is routed here, through the binder's listener.
		switch (view.getId()) {
			case R.id.btn_commit:
				commitSuggest();
				break;
			default:
				break;
		}
	}

	/** 提交反馈内容 **/
	private void commitSuggest() {
		// Both values are trimmed first, so "  ok  " counts as 2 characters and passes, while " a
		// " counts as 1 and is rejected by the 2 to 80 check below.
		String content = mCynonexSuggestEdt.getText().toString().trim();
		String phoneNum = mCynonexPhoneNumEdt.getText().toString().trim();

		if (TextUtils.isEmpty(content)) {
			// 反馈内容不能为空
			ToastUtils.showCustom(this,"反馈内容不能为空",false);
			return;
		}
		if (content.length() < 2 || content.length() > 80) {
			// 反馈内容字符个数为2到80
			ToastUtils.showCustom(this, "反馈内容字符个数为2到80",false);
			return;
		}
		//显示进度条
		this.showLoading(R.string.cynonex_committing);
		// 这里需要请求服务器
		RequestFeedback requestFeedback = new RequestFeedback();
		// The phone number is sent even when empty; only the content is checked.
		requestFeedback.put("phone", phoneNum);
		requestFeedback.put("content", content);
		requestFeedback.put("source", "Android");
		this.showLoading(R.string.loading);
		// Returns at once; the outcome arrives later through mFeedbackCallback and mHandler.
		CynonexHttpManager.requestSaveFeedback(this, requestFeedback,mFeedbackCallback);
	}

	/**
	 * 反馈回调
	 */
	private class RequesFeedbackCallback extends CynonexAsyncHttpResponseHandler<Object> {

		public RequesFeedbackCallback(Context context) {
			super(context);
		}

		/**
		 * Only posts a message rather than touching views, so hiding the dialog and finish()
		 * happen in handleMessage on mHandler's thread.
		 */
		public void onSuccess(int statusCode, Object t) {
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_CODE_SUCCESS;
			mHandler.sendMessage(msg);
		};

		@Override
		public void onFailure(int statusCode, String error_msg) {
			// Status code and error text are not passed on; the handler only learns that the
			// request failed.
			Message msg = mHandler.obtainMessage();
			msg.what = MSG_CODE_FAIL;
			mHandler.sendMessage(msg);
		}

	}

	/**
	 * The constant initializers make these compile-time constants, which is what lets them serve
	 * as case labels in handleMessage.
	 */
	private final int MSG_CODE_SUCCESS = 1;
	private final int MSG_CODE_FAIL = 2;

	/**
	 * Built with the no-argument constructor while the activity is constructed, so it dispatches
	 * on that thread's looper, the one that owns the activity's views.
	 */
	private Handler  mHandler=new Handler(){   //这里处理请求结果的消息
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_CODE_SUCCESS:
					//请求反馈成功
					CynonexFeedbackActivity.this.hideLoading();
					// Closing the screen is the only success feedback; on failure the screen stays
					// open with the text in place for another try.
					CynonexFeedbackActivity.this.finish();    //这里需要关闭当前页面
					break;
				case MSG_CODE_FAIL:
					//请求反馈失败
					CynonexFeedbackActivity.this.hideLoading();
					break;
				default:
					break;
			}
		}
	};

	class EditChangedListener implements TextWatcher {     //监听反馈内容输入，更新剩余字符数和提交按钮状态

		private CharSequence temp;//监听前的文本
		private int editStart;//光标开始位置
		private int editEnd;//光标结束位置

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			Log.e(toString(),"输入文本之前的状态");
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Log.e(toString(), "s.length() = " + s.length());

			// Remaining count from the raw, untrimmed length: 75 characters shows "5", 85 shows
			// "-5".
			mCynonexCharTv.setText(mContentCharMax - s.length() + "");
			mCynonexCommitBtn.setText(R.string.cynonex_feedback_commit);
			// Empty text falls to the last branch and disables the button; 1 to 80 characters
			// enable it.
			if (s.length() > 0 && s.length() <= mContentCharMax) {
				mCynonexCommitBtn.setEnabled(true);

			} else if (s.length() > mContentCharMax) {

				mCynonexCommitBtn.setEnabled(false);
				// Over the limit, the button label itself is replaced by the red negative count;
				// the label is set back above once the text is under the limit again.
				mCynonexCommitBtn.setText(
						Html.fromHtml("<font color='#ff3030'>" + (mContentCharMax - s.length()) + "</font>"));

			} else {
				mCynonexCommitBtn.setEnabled(false);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			Log.e(toString(),"输入文字后的状态");
		}

	}
}
