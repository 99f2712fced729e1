/*
 * Shows and changes how the robot reaches the network, either over Wi-Fi or over a 4G card.
 * initEvent takes the starting state from intent extras. loadData and each RobotOnline event send
 * a TCP sync request, and the ROBOT_INFO_SYNC reply reaches MachineInfoListener, which passes it
 * through mHandler so handleMessage refreshes the views. Clicking change sends an HTTP netMode
 * request and keeps mIs4G in step with the requested mode, while the Wi-Fi buttons hand over to
 * CynonexWifiConfigActivity.
 */
package com.cynonex.mobileclient.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.mobile.libcommon.utils.ToastUtils;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.event.RobotOnline;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.manager.CynonexTCPManager;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.MachineBothMsgProto;
import com.cynonex.mobileclient.utils.CommonDataUtil;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CynonexChangeWifiActivity extends CynonexHasTitileActivity {
    private static final String TAG = CynonexChangeWifiActivity.class.getSimpleName();
    @Bind(R.id.tv_robot_wifi_name)
    TextView mCynonexWifiNameTv;
    @Bind(R.id.tv_robot_wifi_state)
    TextView mCynonexWifiStateTv;
    @Bind(R.id.btn_change_wifi)
    Button mCynonexWifiChangeBtn;
    @Bind(R.id.net_setting_ll)
    LinearLayout ll;
    @Bind(R.id.net_setting_fourg)
    LinearLayout fourg;
    @Bind(R.id.change)
    TextView change;
    @Bind(R.id.flow)
    TextView mFlow;
    @Bind(R.id.wifi_name)
    TextView mWifiName;
    @Bind(R.id.sim_num)
    TextView mSimNum;
    @Bind(R.id.net_status)
    TextView netStatus;
    @Bind(R.id.iv_robot_icon)
    ImageView mIvRobotIcon;
    /**
     * True when the robot is on 4G. It is set from the is4G extra, from each sync reply (netMode
     * 2), and ahead of the reply by the change click.
     */
    private boolean mIs4G; // 默认为wifi接入
    /**
     * A single instance is kept in a field so that onPause removes the same listener object that
     * onResume added.
     */
    private MachineInfoListener mMachineInfoListener = new MachineInfoListener();


    /**
     * A Handler built without a looper argument is tied to the looper of the thread that creates
     * the activity, so handleMessage runs there and can touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MachineInfoListener sends messages to this handler, and it always puts a
            // MachineInfoMsg in obj, so the cast holds.
            MachineBothMsgProto.MachineInfoMsg data = (MachineBothMsgProto.MachineInfoMsg) msg.obj;
            String wifiName;
            // An empty Wi-Fi name in the reply falls back to the wifiName extra the screen was
            // opened with.
            if (!TextUtils.isEmpty(data.getWifi())) {
                wifiName = data.getWifi();
            } else {
                wifiName = getIntent().getExtras().getString("wifiName");
            }
            has4Gcard(data.getHas4GCard());
            // mIs4G is true only when netMode is exactly 2, while the texts below treat netMode 1
            // as Wi-Fi and any other value as 4G. For example, netMode 1 gives mIs4G false, the
            // label 切换到4G and the status 已连接WIFI.
            mIs4G = data.getNetMode() == 2;
            change.setText(data.getNetMode() == 1 ?
                    "切换到4G" : "切换到WIFI");
            mCynonexWifiNameTv.setText(wifiName);
            mWifiName.setText(wifiName);
            netStatus.setText(data.getNetMode() == 1 ? "已连接WIFI" : "已连接4G");
            mSimNum.setText(data.getCard4GId());
            // A state of 1 appends the connected string to the robot-state label, and any other
            // value appends the disconnected string.
            String robotState = getStringById(R.string.cynonex_robot_state) +
                    (data.getState() == 1 ? getStringById(R.string.cynonex_setting_robot_connected) : getStringById(R.string.cynonex_setting_robot_disconnected));
            mCynonexWifiStateTv.setText(robotState);
        }
    };

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_setting_net_reconfig;
    }

    @Override
    protected void initEvent() {
        setTitle(R.string.cynonex_robot_net_config);
        //根据当前机器人的title选择图标
        mIvRobotIcon.setImageResource(CommonDataUtil.getCurrentRobotTitle().equals("小白") ? R.drawable.cynonex_xb_defoult : R.drawable.cynonex_xb_hui);
        // The is4G extra sets both mIs4G and the visible panel until the first sync reply replaces
        // them with netMode and has4GCard.
        mIs4G = getIntent().getExtras().getBoolean("is4G");
        has4Gcard(mIs4G);
    }

    /**
     * When the argument is true, shows the 4G panel fourg and hides the Wi-Fi panel ll, and does
     * the reverse when it is false.
     */
    private void has4Gcard(boolean is4G) {
        if (is4G) {
            ll.setVisibility(View.GONE);
            fourg.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.VISIBLE);
            fourg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        try {
            // A NotConnectedException is only printed, so without a connection the screen keeps
            // the values from the intent extras.
            CynonexTCPManager.requestRobotRequestSync();
        } catch (NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_change_wifi, R.id.btn_change_wifi_g, R.id.change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change:
                RequestParams params = new RequestParams();
                // The flag flips before the request is sent and flips back if the request fails.
                if(mIs4G){ // 切换到wifi
                    // netMode 1 asks for Wi-Fi and 2 asks for 4G, the same codes handleMessage
                    // reads back from the robot.
                    params.put("netMode", 1);
                    mIs4G = false;
                }else{//切换到4G
                    mIs4G = true;
                    params.put("netMode",2);
                }
                CynonexHttpManager.requestChangeNet(this,params,
                        new CynonexAsyncHttpResponseHandler<String>(this) {
                    @Override
                    public void onSuccess(int statusCode, String responseBody) {
                        // Disabling change blocks a second switch until subRobotOnline re-enables
                        // it when the robot comes back online.
                        change.setText("切换中");
                        change.setEnabled(false);
                    }

                    @Override
                    public void onFailure(int statusCode, String responseBody) {
                        mIs4G = !mIs4G;
                        ToastUtils.showCustom(CynonexChangeWifiActivity.this, "切换失败", false);
                    }

                });

                break;
            case R.id.btn_change_wifi:
            case R.id.btn_change_wifi_g:
                Bundle bundle = new Bundle();
                // Passes INTENT_EXTRA_FROM 1 to CynonexWifiConfigActivity. This screen then
                // finishes, so it is not left beneath the configuration flow.
                bundle.putInt("INTENT_EXTRA_FROM", 1);
                startActivity(CynonexWifiConfigActivity.class, bundle);
                finish();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subRobotOnline(RobotOnline online){
        change.setEnabled(true);
        try {
            CynonexTCPManager.requestRobotRequestSync();
        } catch (NotConnectedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ROBOT_INFO_SYNC listener is added on resume and removed on pause, so machine info
        // updates the views only while this screen is in front.
        NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.ROBOT_INFO_SYNC,mMachineInfoListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.ROBOT_INFO_SYNC, mMachineInfoListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * onReceiveData runs on whatever thread NettyClientManager calls it from and forwards each
     * MachineInfoMsg to mHandler instead of touching views directly. onActiveChanged ignores
     * connection changes.
     */
    private class MachineInfoListener implements IDataListener<MachineBothMsgProto.MachineInfoMsg> {

        @Override
        public void onReceiveData(MachineBothMsgProto.MachineInfoMsg data) {
            Message msg = mHandler.obtainMessage();
            msg.obj = data;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onActiveChanged(boolean isActive) {

        }
    }
}
