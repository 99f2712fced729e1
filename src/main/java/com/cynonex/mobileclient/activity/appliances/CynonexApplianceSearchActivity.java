/*
 * Runs an appliance-pairing screen that steps through one brand's models until the user finds one
 * the appliance responds to. initView reads the launch extras and sends an opening request; each
 * button press then sets m_key and sends it as a messageType 1 command through sendToRobot.
 * Replies reach ApplianceControlnResultListener, which forwards the raw JSON text to mHandler, and
 * mHandler updates the current and total counts shown on screen. The listener is added in onResume
 * and removed in onPause. onPause also sends messageType 2, and onResume resends a non-zero
 * current count as messageType 3. m_tag records whether the auto button is on its first or second
 * press.
 */
package com.cynonex.mobileclient.activity.appliances;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libcommon.utils.ToastUtils;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.manager.ApplianceManager;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.StringMsgPro;

/**
 * Screen state is kept in fields shared by the click listener, mHandler and sendToRobot, all of
 * which run on the main thread.
 */
public class CynonexApplianceSearchActivity extends CynonexHasTitileActivity {
    private static final String TAG = CynonexApplianceSearchActivity.class.getSimpleName();

    /**
     * Extra keys read by initView; a missing extra leaves the matching field at its -1 or null
     * default.
     */
    public static final String INTENT_EXTRA_POSITION = "INTENT_EXTRA_POSITION";
    public static final String INTENT_EXTRA_SCENE = "INTENT_EXTRA_SCENE";
    public static final String INTENT_EXTRA_DEVICE_TYPE = "INTENT_EXTRA_DEVICE_TYPE";
    public static final String INTENT_EXTRA_BRAND_NAME = "INTENT_EXTRA_BRAND_NAME";

    private Button m_auto, m_repeat, m_save, mUpBtn, mDownBtn;
    /**
     * Holds the last "mcount" received and stays 0 until the first one arrives; mHandler falls
     * back to it when a reply carries only "count".
     */
    private int mTotalCount = 0; //总数量
    /**
     * A single instance, so onPause removes the same object that onResume added.
     */
    private ApplianceControlnResultListener mApplianceControlnResultListener = new ApplianceControlnResultListener();

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_appliance_search;
    }

    @Override
    protected void initEvent() {
        // Views are looked up here because the base onCreate calls initEvent before initView.
        setTitle("配对设备");
        mDeviceCount = (TextView) findViewById(R.id.t_all);
        mRemainCount = (TextView) findViewById(R.id.t_current);

        m_auto = (Button) findViewById(R.id.b_auto);
        m_repeat = (Button) findViewById(R.id.bb_repeat);
        m_save = (Button) findViewById(R.id.b_save);
        mUpBtn = (Button) findViewById(R.id.str_up);
        mDownBtn = (Button) findViewById(R.id.str_down);

        m_repeat.setOnClickListener(mOnclickListener);
        m_save.setOnClickListener(mOnclickListener);
        m_auto.setOnClickListener(mOnclickListener);
        m_auto.setOnClickListener(mOnclickListener);
        mUpBtn.setOnClickListener(mOnclickListener);
        mDownBtn.setOnClickListener(mOnclickListener);
    }

    @Override
    protected void initView() {
        super.initView();
        // getExtras is null when the activity is launched with no extras; the opening messageType
        // 0 request below then carries the defaults -1 and null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPosition = bundle.getInt(INTENT_EXTRA_POSITION);
            mBrandName = bundle.getString(INTENT_EXTRA_BRAND_NAME);
            mScene = bundle.getInt(INTENT_EXTRA_SCENE);
            mDeviceType = bundle.getInt(INTENT_EXTRA_DEVICE_TYPE);
        }
        //发送获取设备信息请求
        sendToRobot(0, false);
    }

    protected void onPause() {
        super.onPause();
        // Removing the listener first means replies that arrive after pausing no longer update
        // this screen.
        NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.APPLIANCE_CONTROL_RESULT, mApplianceControlnResultListener);
        sendToRobot(2, false);
    }
    public void onResume() {
        super.onResume();
        NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.APPLIANCE_CONTROL_RESULT, mApplianceControlnResultListener);
        // The count is 0 on the first resume, since initView has just sent the opening request,
        // and again after overdispose resets it. Otherwise the current position is resent.
        if (mCurrentCount != 0) {
            sendToRobot(3, false);
        }
    }

    private class ApplianceControlnResultListener implements IDataListener<StringMsgPro.StringMsg> {
        @Override
        public void onReceiveData(StringMsgPro.StringMsg data) {
            // May run on the network client's thread, so it only hands the string to mHandler and
            // touches no views.
            Logger.e(TAG, "ApplianceControlnResultListener onReceiveData() data = " + data.getValue());
            String str = data.getValue();
            //消息处理
            Message msg = mHandler.obtainMessage();
            // Only obj is used by mHandler; what keeps its default.
            msg.obj = str;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onActiveChanged(boolean isConnected) {
            Logger.e(TAG, "ApplianceControlnResultListener onActiveChanged() isActive = " + isConnected);
        }
    }


	private int mPosition = -1;
	private int mScene = -1;
	private int mDeviceType = -1;
	private String mBrandName = null;

    /**
     * Keeps its value between clicks, so it always holds the last key that was set.
     */
    private int m_key = 0; // 按键类型 0:未操作 1:开始匹配 2:设备已响应 3:保存 4:下一个 5:上一个
    private TextView mRemainCount = null;  //当前值
    private TextView mDeviceCount = null;  //总数量
    /**
     * Set to 1 by the first auto press and by repeat; set back to 0 by the second auto press and
     * by overdispose.
     */
    private int m_tag = 0; //0:开始匹配  1：匹配渲染
    private int mCurrentCount = 0; // 当前数量
    private int mCount = 0; //最大值

    /**
     * Builds a JSON object with head 200 and the given messageType, then adds type-specific
     * fields. Types 0 and 1 are passed to controlAppliance; types 2, 3 and 4 go to
     * addApplianceData; any other type is built but not sent. For example, pressing "down" sends
     * {"head":200,"messageType":1,"key":4}. An exception while building or sending is caught and
     * dropped.
     */
    public void sendToRobot(int messageType, boolean isCommit) {
     try {
          JSONObject m_JSONObject = new JSONObject();
          m_JSONObject.put("head", 200);
          m_JSONObject.put("messageType", messageType);
          switch (messageType) {
                case 0:  //首次连接
                    // The opening request carries the device type, brand name, scene and brand
                    // position taken from the launch extras.
                    m_JSONObject.put("stype", mDeviceType);
                    m_JSONObject.put("deviceName", mBrandName);
                    m_JSONObject.put("mitem", mScene);
                    m_JSONObject.put("brandIndex", mPosition);
                    ApplianceManager.getInstance().controlAppliance(m_JSONObject.toJSONString());
                    break;
                case 1:  //按键控制
                    m_JSONObject.put("key", m_key);
                    if (isCommit) {
                        ApplianceManager.getInstance().controlAppliance(m_JSONObject.toJSONString());
                    } else {
                        ApplianceManager.getInstance().controlAppliance(m_JSONObject.toJSONString());
                    }
                    break;
                case 2:  //退出 不停止
                    ApplianceManager.getInstance().addApplianceData(m_JSONObject.toJSONString());
                    break;
                case 3:  //当前值传递
                    // Tells the other side which model index to resume from.
                    m_JSONObject.put("mCurrValue", mCurrentCount);
                    ApplianceManager.getInstance().addApplianceData(m_JSONObject.toJSONString());
                    break;
                case 4:  //匹配结束
                    ApplianceManager.getInstance().addApplianceData(m_JSONObject.toJSONString());
                    break;
				default:
					break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The negative button, labelled "是", only closes the dialog. The positive button, labelled
     * "否", sends the messageType 4 end-of-matching message and then finishes this activity.
     */
    public void showHind() {
        Log.d(TAG, "showhind");
        new AlertDialog.Builder(this).setMessage("是否继续匹配其它家电设备?")
                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(CynonexApplianceSearchActivity.this, "首次开机流程结束", Toast.LENGTH_SHORT).show();
                        sendToRobot(4, false);
                        CynonexApplianceSearchActivity.this.finish();
                    }
                }).show();
    }

    private View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.str_up:
                    Log.d(TAG, "上一个");
                    // Up and down only set the key; the shared check after the switch sends it.
                    m_key = 5;
                    break;
                case R.id.str_down:
                    Log.d(TAG, "下一个");
                    m_key = 4;
                    break;
                case R.id.b_save:
                    // Save sends key 3 with isCommit true and then opens the appliance list. It
                    // returns early, so the check after the switch does not send the key a second
                    // time.
                    m_key = 3;
                    sendToRobot(1, true);
                    ToastUtils.showCustom(CynonexApplianceSearchActivity.this, "保存成功", false);
                    startActivity(CynonexApplianceListActivity.class);
                    return;
                case R.id.b_auto:
                    // First press: sends key 1 to start matching and asks the user to tap again on
                    // a response. Second press: sends key 2 and shows repeat, save, up and down.
                    if (m_tag == 0) {
                        m_key = 1;
                        m_auto.setText("设备有反应点我喔~~");
                        m_tag = 1;
                    } else if (m_tag == 1) {
                        m_key = 2;
                        m_auto.setVisibility(View.GONE);
                        m_repeat.setVisibility(View.VISIBLE);
                        m_save.setVisibility(View.VISIBLE);
                        mUpBtn.setEnabled(true);
                        mDownBtn.setEnabled(true);
                        m_tag = 0;
                    }
                    break;
                case R.id.bb_repeat:
                    // Repeat puts the screen back into the matching state, as if the auto button
                    // had just been pressed once, and sends key 1 again.
                    m_key = 1;
                    m_repeat.setVisibility(View.GONE);
                    m_save.setVisibility(View.GONE);
                    mUpBtn.setEnabled(false);
                    mDownBtn.setEnabled(false);
                    m_auto.setVisibility(View.VISIBLE);
                    m_auto.setText("设备有反应点我喔~~");
                    m_tag = 1;
                    break;
                default:
                    // Clicks from any other view send nothing.
                    return;
            }
            // Keeps key 0, meaning no operation, from being sent.
            if (m_key != 3 && m_key != 0) {
                sendToRobot(1, false);
            }
        }
    };

    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String data = (String) msg.obj;
            try {
                JSONObject mJSONObject = JSONObject.parseObject(data);
                // A reply may hold "count", "mcount" or both; in a combined reply the count is
                // compared against the total it came with, else against the last total.
                if (mJSONObject.containsKey("count")) {//当前值
                    mCurrentCount = mJSONObject.getInteger("count");
                    mRemainCount.setText(String.valueOf(mCurrentCount));
                    // Reaching the last model counts as the device having responded, which shows
                    // save and repeat. A total of 0 means no model list is known yet.
                    int total = mJSONObject.containsKey("mcount") ? mJSONObject.getInteger("mcount") : mTotalCount;
                    // For example, the reply {"count":12,"mcount":12} gives a total of 12 and
                    // triggers overdispose. The reply {"count":5} while mTotalCount is 12 only
                    // updates the displayed count.
                    if (total != 0 && mCurrentCount == total) {
                        overdispose(mCurrentCount);
                    }
                }
                if (mJSONObject.containsKey("mcount")) { //最大值
                    mTotalCount = mJSONObject.getInteger("mcount");
                    mDeviceCount.setText("此品牌共有(" + String.valueOf(mTotalCount) + ")种型号");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Puts the buttons into the same state as the second auto press. It also resets mCurrentCount
     * to 0, so onResume does not resend a position, while the displayed count keeps its last
     * value.
     */
    private void overdispose(int scount) {
        if (scount >= mCount) {
            m_auto.setVisibility(View.GONE);
            m_repeat.setVisibility(View.VISIBLE);
            m_save.setVisibility(View.VISIBLE);
            mUpBtn.setEnabled(true);
            mDownBtn.setEnabled(true);
            m_tag = 0;
            mCurrentCount = 0;
        }
    }
}
