/*
 * Drives the air-conditioner screen against a robot stub on port 6030 over the shared RobotLink
 * connection. Every robot reply of type 1408 is queued in mReplies. Each action in a test is
 * followed by taking the next reply, which blocks until the reply arrives. The link is held while
 * the activity starts and is released only after the listener is registered. Tests check both the
 * JSON fields the robot returns and the texts the screen draws from them.
 */
package com.cynonex.mobileclient.activity.appliances;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.RobotLink;
import com.cynonex.mobileclient.protocol.StringMsgPro;
import com.cynonex.stubs.RobotServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 空调界面对着机器人替身（localhost:6030）：每次点击后等替身的状态回复画到界面上 */
@RunWith(RobolectricTestRunner.class)
public class CynonexApplianceAirTest {
    private final RobotServer mRobot = new RobotServer(6030);
    /**
     * Queue of type-1408 messages. next() blocks until one arrives, in arrival order.
     */
    private final RobotLink.Replies<StringMsgPro.StringMsg> mReplies = new RobotLink.Replies<>();
    private ActivityController<CynonexApplianceAir> mController;
    private CynonexApplianceAir mAir;

    @Before
    public void setUp() throws Exception {
        mRobot.start();
        RobotLink.connect();
        // Holding the link while the activity is built keeps the screen's first state reply from
        // being handled before mReplies is listening.
        RobotLink.hold();
        Intent intent = new Intent().putExtra(CynonexApplianceAir.APPLIANCE_ID, "air-1")
                .putExtra(CynonexApplianceAir.APPLIANCE_NIKENAME, "客厅空调")
                .putExtra(CynonexApplianceAir.SCENE_TYPE_ID, 2);
        mController = Robolectric.buildActivity(CynonexApplianceAir.class, intent).setup();
        mAir = mController.get();
        // Registered after setup() but while the link is still held, so no 1408 reply is missed.
        NettyClientManager.getInstance().addHandlerListener((short) 1408, mReplies);
    }

    @After
    public void tearDown() {
        // Released first, so teardown does not wait on a link that a test left held.
        RobotLink.release();
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        NettyClientManager.getInstance().removeHandlerListener((short) 1408, mReplies);
        mRobot.stop();
        // Waits for the disconnect so the next test's connect() starts from a closed link.
        RobotLink.awaitDisconnected();
    }

    private JSONObject reply() throws InterruptedException {
        return JSON.parseObject(mReplies.next().getValue());
    }

    /**
     * Returns the robot's reply to that click, not just any later message.
     */
    private JSONObject click(int id) throws InterruptedException {
        mAir.findViewById(id).performClick();
        return reply();
    }

    private String text(int id) {
        return ((TextView) mAir.findViewById(id)).getText().toString();
    }

    @Test
    public void firstReportPowerAndTemperatureShowRobotState() throws Exception {
        RobotLink.release();
        // The first state report shows the power is off. Until it arrives, the mode text is empty.
        assertEquals(0, reply().getIntValue("power"));
        assertEquals("客厅空调", text(R.id.toolbar_title));
        assertEquals("开机", text(R.id.air_power));
        assertEquals("", text(R.id.text_mode));

        // Turning power on fills in the defaults the robot reports: auto mode, low wind, swing,
        // and 26℃.
        assertEquals(1, click(R.id.air_power).getIntValue("power"));
        assertEquals("关机", text(R.id.air_power));
        assertEquals(Arrays.asList("自动", "低风", "上下摆风", "26℃"), Arrays.asList(text(R.id.text_mode),
                text(R.id.text_wind_count), text(R.id.text_wind_dir), text(R.id.text_show)));

        // 温度按进度 + 16 发出
        SeekBar bar = (SeekBar) mAir.findViewById(R.id.temp_seekBar);
        bar.setProgress(8);
        // setProgress does not call onStopTrackingTouch, so it is invoked by hand to make the
        // screen send the temperature. Progress 8 is sent as tmp 24, since 8 + 16 = 24.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(24, reply().getIntValue("tmp"));
        assertEquals("24℃", text(R.id.text_show));
        // The redraw from the reply keeps the slider at 8 instead of resetting it.
        assertEquals(8, bar.getProgress());

        assertEquals(0, click(R.id.air_power).getIntValue("power"));
        // Power off clears the mode, wind and temperature texts.
        assertEquals(Arrays.asList("开机", "", "", ""), Arrays.asList(text(R.id.air_power),
                text(R.id.text_mode), text(R.id.text_wind_count), text(R.id.text_show)));

        mAir.findViewById(R.id.b_rep).performClick();
        Intent brand = shadowOf(mAir).getNextStartedActivity();
        assertEquals(CynonexApplianceBrandActivity.class.getName(), brand.getComponent().getClassName());
        // Scene 2 is passed on from the SCENE_TYPE_ID extra given in setUp. Device type 0 is what
        // the screen sends for this appliance.
        assertEquals(2, brand.getIntExtra("INTENT_EXTRA_SCENE", -1));
        assertEquals(0, brand.getIntExtra("INTENT_EXTRA_DEVICE_TYPE", -1));
    }

    @Test
    public void powerTogglesOnlyAfterAStateReport() throws Exception {
        // 第一个状态回复之前按电源：不带开关命令，替身仍是关机
        mAir.findViewById(R.id.air_power).performClick();
        // Releasing only after the click means the click's message and the initial report are both
        // handled. This produces two replies, both with power 0.
        RobotLink.release();
        assertEquals(0, reply().getIntValue("power"));
        assertEquals(0, reply().getIntValue("power"));
        // Once a report has arrived, the next press does turn the power on.
        assertEquals(1, click(R.id.air_power).getIntValue("power"));
    }

    @Test
    public void modeWrapsSpeedTurnsAtFourAndOneAndWindDirectionToggles() throws Exception {
        RobotLink.release();
        reply();
        click(R.id.air_power);
        List<String> modes = new ArrayList<>();
        // The mode starts at 1 (auto) after power on. Five presses step 2, 3, 4, 5 and then wrap
        // back to 1.
        for (int i = 0; i < 5; i++) {
            modes.add(click(R.id.air_mode).getIntValue("mode") + text(R.id.text_mode));
        }
        assertEquals(Arrays.asList("2制冷", "3除湿", "4送风", "5制热", "1自动"), modes);

        List<Integer> speeds = new ArrayList<>();
        // The speed starts at 1 and climbs to 4, turns back down to 1, and then climbs again.
        // Seven presses give 2, 3, 4, 3, 2, 1, 2, and the final 2 is shown as 中风.
        for (int i = 0; i < 7; i++) {
            speeds.add(click(R.id.air_speed).getIntValue("windcount"));
        }
        assertEquals(Arrays.asList(2, 3, 4, 3, 2, 1, 2), speeds);
        assertEquals("中风", text(R.id.text_wind_count));

        // 风向两种：每按一次换到另一种
        assertEquals(1, click(R.id.air_wind).getIntValue("dir"));
        assertEquals("固定风向", text(R.id.text_wind_dir));
        assertEquals(0, click(R.id.air_wind).getIntValue("dir"));
        assertEquals("上下摆风", text(R.id.text_wind_dir));
    }
}
