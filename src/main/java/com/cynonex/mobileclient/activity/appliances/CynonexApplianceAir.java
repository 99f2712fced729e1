/*
 * Shows and controls one air conditioner. On start it asks for the scene's state, and each status
 * reply is parsed into the Power, ModeIndex, Wind_count, Wind_dir and Tmp fields, then passed
 * through mHandler to init() for display. Button taps and slider releases fill the shared command
 * fields mState, mAction, mKey, mValue and mMode, and sendToRobot(1) packs them into one JSON
 * command for ApplianceManager. Replies are handled only between onResume and onPause, where the
 * listener is registered and removed.
 */
package com.cynonex.mobileclient.activity.appliances;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.manager.ApplianceManager;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.StringMsgPro;

public class CynonexApplianceAir extends CynonexHasTitileActivity {

    private static final String TAG = CynonexApplianceAir.class.getSimpleName();
    /**
     * 设备Id
     */
    public static final String APPLIANCE_ID = "APPLIANCE_ID";

    /**
     * 设备昵称
     */
    public static final String APPLIANCE_NIKENAME = "APPLIANCE_NIKENAME";

    /**
     * 场景类型
     */
    public static final String SCENE_TYPE_ID = "SCENE_TYPE_ID";
    private final int DEVICE_TYPE_AIR = 0;
    private String mApplianceId = null;
    private String mApplianceNikeName = null;
    private int mSceneTypeId = -1;
    /**
     * Last reported device status. Power 0 means off, and the label mappers below cover ModeIndex
     * 1 to 5, Wind_count 1 to 4 and Wind_dir 0 or 1. Tmp is in degrees. The listener writes these
     * fields, and init() and onclick read them.
     */
    private int Power;
    private int ModeIndex;
    private int Wind_count;
    private int Wind_dir;
    private int Tmp;
    /**
     * Temperature last requested from the slider; 16 matches slider progress 0.
     */
    private int mCurrTemp = 16;
    private ApplianceSynnResultListener mApplianceSynnResultListener = new ApplianceSynnResultListener();

    @Bind(R.id.text_show)
    TextView mShowTv;//当室温度

    @Bind(R.id.text_mode)
    TextView mModeTv;//运行模式

    @Bind(R.id.text_wind_count)
    TextView mWindCountTv;//风力大小

    @Bind(R.id.text_wind_dir)
    TextView mWindDirTv;//风向

    @Bind(R.id.temp_seekBar)
    SeekBar mTempSb;//调温度seek

    @Bind(R.id.air_mode)
    ImageButton mAirModeIBtn;//模式button

    @Bind(R.id.air_speed)
    ImageButton mAirSpeed;

    @Bind(R.id.air_wind)
    ImageButton mAirWind;

    @Bind(R.id.b_rep)
    Button mRepBtn;

    @Bind(R.id.air_power)
    Button mPowerBtn;

    /**
     * Command mode names are read at ModeIndex - 1, so ModeIndex 1 sends AUTO and 5 sends HEATING,
     * the same 1 to 5 range that getModeNameByIndex labels.
     */
    private String[] mModeList = {"AUTO", "REFRIGERATION", "DRY", "BLAST", "HEATING"};

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_appliances_air;
    }

    @Override
    protected void initView() {
        super.initView();
        mTempSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider counts up from 16 degrees, so progress 10 shows 26℃.
                mShowTv.setText((progress + 16) + "℃");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {
                // A command goes out only when the finger lifts, not on every step. It carries
                // only the temperature target: key TEMP, action ACTIONTO and value progress + 16.
                mState = null;
                mAction = null;
                mKey = null;
                mValue = null;
                mMode = null;
                mCurrTemp = seek.getProgress() + 16;
                mValue = String.valueOf(mCurrTemp);
                mKey = "TEMP";
                mAction = "ACTIONTO";
                sendToRobot(1);
            }
        });
    }

    @Override
    protected void initEvent() {
        // Without extras, the id and nickname stay null and the scene stays -1. Extras without the
        // scene key give 0 from getInt.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mApplianceId = bundle.getString(APPLIANCE_ID);
            mApplianceNikeName = bundle.getString(APPLIANCE_NIKENAME);
            mSceneTypeId = bundle.getInt(SCENE_TYPE_ID);
        }

        setTitle(mApplianceNikeName);
        // Type 0 asks for the scene's current state. The reply is handled by
        // ApplianceSynnResultListener while it is registered.
        sendToRobot(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration follows the visible lifetime: results that arrive while the activity is
        // paused are not handled here.
        NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.APPLIANCE_CONTROL_RESULT,
                mApplianceSynnResultListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.APPLIANCE_CONTROL_RESULT,
                mApplianceSynnResultListener);
    }

    /**
     * Handles APPLIANCE_CONTROL_RESULT messages whose value is a JSON object with power, mode,
     * windcount, dir and tmp integers.
     */
    private class ApplianceSynnResultListener implements IDataListener<StringMsgPro.StringMsg> {

        @Override
        public void onReceiveData(StringMsgPro.StringMsg data) {
            Logger.e(TAG, "ApplianceSynnResultListener onReceiveData() data = " + data.getValue());
            String str = data.getValue();
            // If parsing or reading any field throws, the fields already assigned keep their new
            // values and the rest keep their old ones. The refresh below still runs with that mix.
            try {
                JSONObject json = JSON.parseObject(str);
                Power = json.getInteger("power");
                ModeIndex = json.getInteger("mode");
                Wind_count = json.getInteger("windcount");
                Wind_dir = json.getInteger("dir");
                Tmp = json.getInteger("tmp");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Views are not touched here. The message moves the refresh to mHandler, which runs
            // init() on the thread that built the activity.
            Message msg = mHandler.obtainMessage();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onActiveChanged(boolean isActive) {
            Logger.e(TAG, "ApplianceSynnResultListener onActiveChanged() isActive = " + isActive);
        }
    }

    @OnClick({R.id.air_mode, R.id.b_rep, R.id.air_power, R.id.air_speed, R.id.air_wind})
    public void onclick(View view) {
        // All command fields are cleared first, so each button sends only what its own branch sets
        // and the rest go out as null.
        mState = null;
        mAction = null;
        mKey = null;
        mValue = null;
        mMode = null;
        switch (view.getId()) {
            // Opens the brand picker with the scene id and device type. Like every branch,
            // including unknown ids, it still reaches sendToRobot(1) after the switch.
            case R.id.b_rep:
                Bundle bundle = new Bundle();
                bundle.putInt("INTENT_EXTRA_SCENE", mSceneTypeId);
                bundle.putInt("INTENT_EXTRA_DEVICE_TYPE", DEVICE_TYPE_AIR);

                startActivity(CynonexApplianceBrandActivity.class, bundle);
                break;
            case R.id.air_power:
                // Toggles between STATEON and STATEOFF, the two values init() stores. While
                // mPowerState is still null, before any status has arrived, neither branch matches
                // and mState stays null.
                if (mPowerState == "STATEON") {
                    mPowerState = "STATEOFF";
                    mState = "STATEOFF";
                } else if (mPowerState == "STATEOFF") {
                    mPowerState = "STATEON";
                    mState = "STATEON";
                }
                break;
            case R.id.air_mode:
                int modeCount = mModeList.length;
                Log.e("ModeIndex", "" + ModeIndex);
                // Cycles ModeIndex through 1 to 5 and wraps. For example, 2 becomes 3 and sends
                // DRY, 5 becomes 1 and sends AUTO, and 0 also becomes 1.
                if (ModeIndex >= modeCount) {
                    ModeIndex = 1;
                } else {
                    ++ModeIndex;
                }
                mMode = mModeList[ModeIndex - 1];
                break;
            case R.id.air_speed:
                // Speed bounces between its limits. At reported speed 1 taps start adding, at 4
                // they start reducing, and in between the last direction is kept. As the device
                // reports 1, 2, 3, 4, taps add, and then they reduce back down to 1.
                if (mCurrentWindCount == 1) {
                    isWindCountMax = false;
                } else if (mCurrentWindCount == 4) {
                    isWindCountMax = true;
                }
                if (isWindCountMax) {
                    mAction = "ACTIONREDUCE";

                } else {
                    mAction = "ACTIONADD";
                }
                mKey = "SPEED";
                break;
            case R.id.air_wind:
                // There are two directions (0 and 1), so each tap asks for the other one.
                mValue = String.valueOf(mCurrentWindDir == 0 ? 1 : 0);
                mKey = "DIR";
                mAction = "ACTIONTO";
                break;
            default:
                break;
        }
        sendToRobot(1);
    }

    String mWindCount = null;
    String mWindDir = null;
    String mModeName = null;
    private int mCurrentWindCount = 1;
    private int mCurrentWindDir = 1;
    private boolean isWindCountMax = false;
    private String mKey = null;
    private String mValue = null;
    private String mState = null;
    private String mAction = null;
    private String mMode = null;
    private String mPowerState = null;

    /**
     * Type 0 carries the scene id as a state request. Type 1 wraps the five command fields under
     * short keys in a one-element data array. Any other type returns without sending. Any
     * exception while building or sending is swallowed, so nothing on screen shows a failed send.
     */
    public void sendToRobot(int messageType) {
        try {
            JSONObject result = new JSONObject();
            result.put("head", 0x012c);
            result.put("messageType", messageType);
            switch (messageType) {
                case 0:
                    result.put("sceneTypeID", mSceneTypeId);
                    break;
                case 1:
                    JSONArray jsonArray = new JSONArray();
                    JSONObject json = new JSONObject();
                    json.put("na", "AIR");
                    json.put("st", mState);
                    json.put("cm", mAction);
                    json.put("at", mKey);
                    json.put("um", mValue);
                    json.put("mo", mMode);
                    jsonArray.add(json);
                    result.put("data", jsonArray);
                    break;
                default:
                    return;
            }
            ApplianceManager.getInstance().controlAppliance(result.toJSONString());
        } catch (Exception e) {
        }
    }

    /**
     * The handler is created during field setup, so it is bound to the looper of the thread
     * building the activity. Every message, whatever its what value, refreshes the views and hides
     * the loading indicator.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            init();
            hideLoading();
        }
    };

    /**
     * Any Power other than 0 shows mode, speed, direction and temperature. It also copies
     * Wind_count and Wind_dir into mCurrentWindCount and mCurrentWindDir, which the next speed and
     * direction taps read.
     */
    public void init() {
        //电源 0 关闭, 其他 开启
        if (Power == 0) {
            mModeTv.setText("");
            mWindCountTv.setText("");
            mWindDirTv.setText("");
            mShowTv.setText("");
            mPowerState = "STATEOFF";
            mPowerBtn.setText("开机");
        } else {
            mPowerState = "STATEON";
            mPowerBtn.setText("关机");
            mModeName = getModeNameByIndex(ModeIndex);
            mWindCount = getWindCount(Wind_count);
            mCurrentWindCount = Wind_count;
            mWindDir = getWindDir(Wind_dir);
            mCurrentWindDir = Wind_dir;
            // setProgress can fire onProgressChanged, which writes progress + 16 into mShowTv, so
            // the setText after it decides the final text. For example, Tmp 24 gives progress 8.
            mTempSb.setProgress(Tmp - 16);
            mShowTv.setText(String.valueOf(Tmp) + getString(R.string.d));
            mModeTv.setText(mModeName);
            mWindDirTv.setText(mWindDir);
            mWindCountTv.setText(mWindCount);
        }

    }

    /**
     * Indices other than 0 and 1 return null.
     */
    private String getWindDir(int index) {
        String TempWindDir = null;
        switch (index) {
            case 0:
                TempWindDir = getString(R.string.air_wind_dir_value_1);
                break;
            case 1:
                TempWindDir = getString(R.string.air_wind_dir_value_2);
                break;

        }

        return TempWindDir;
    }

    /**
     * Any value outside 1 to 5, such as 0, gets the air_mode_val fallback label.
     */
    private String getModeNameByIndex(int index) {
        String TempName;
        switch (index) {
            case 1:
                TempName = getString(R.string.air_mode_value_1);
                break;
            case 2:
                TempName = getString(R.string.air_mode_value_2);
                break;
            case 3:
                TempName = getString(R.string.air_mode_value_3);
                break;
            case 4:
                TempName = getString(R.string.air_mode_value_4);
                break;

            case 5:
                TempName = getString(R.string.air_mode_value_5);
                break;
            default:
                TempName = getString(R.string.air_mode_val);
                break;
        }
        return TempName;
    }

    /**
     * Speeds outside 1 to 4 get the air_wind_val fallback label.
     */
    private String getWindCount(int index) {
        String TempWindCount;
        switch (index) {
            case 1:
                TempWindCount = getString(R.string.air_wind_count_value_1);
                break;
            case 2:
                TempWindCount = getString(R.string.air_wind_count_value_2);
                break;
            case 3:
                TempWindCount = getString(R.string.air_wind_count_value_3);
                break;
            case 4:
                TempWindCount = getString(R.string.air_wind_count_value_4);
                break;
            default:
                TempWindCount = getString(R.string.air_wind_val);
                break;
        }
        return TempWindCount;
    }

}
