/*
 * Tests the appliance matching screen against the robot stub. Every message of type 1408 goes to
 * mReplies, and count() reads the current model number from the next one. Each test first opens
 * the screen with the link held. The listener is attached after the screen's own listener, and
 * then the link is released, so the first reply reports model 1. The tests step through models
 * with next and previous and check when save appears. They also check that a stale end-of-matching
 * reply does not end a new session, and that resuming the screen pushes its own model back to the
 * robot.
 */
package com.cynonex.mobileclient.activity.appliances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.RobotLink;
import com.cynonex.mobileclient.manager.ApplianceManager;
import com.cynonex.mobileclient.protocol.StringMsgPro;
import com.cynonex.stubs.RobotServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** 配对界面对着机器人替身：每个品牌 10 个型号，下一个/上一个换型号 */
@RunWith(RobolectricTestRunner.class)
public class CynonexApplianceSearchActivityTest {
    private final RobotServer mRobot = new RobotServer(6030);
    /**
     * Type-1408 replies in arrival order. next() blocks until one is available.
     */
    private final RobotLink.Replies<StringMsgPro.StringMsg> mReplies = new RobotLink.Replies<>();
    private ActivityController<CynonexApplianceSearchActivity> mController;
    private CynonexApplianceSearchActivity mSearch;

    @Before
    public void setUp() throws Exception {
        mRobot.start();
        RobotLink.connect();
        RobotLink.hold();
        open();
        // Every test starts at model 1 with this reply already consumed.
        assertEquals(1, count());
    }

    /** 打开配对界面（IO 线程已被 hold 占住），记回复的监听挂在界面的之后，再放开 */
    private void open() {
        Intent intent = new Intent().putExtra(CynonexApplianceSearchActivity.INTENT_EXTRA_POSITION, 3)
                .putExtra(CynonexApplianceSearchActivity.INTENT_EXTRA_SCENE, 2)
                .putExtra(CynonexApplianceSearchActivity.INTENT_EXTRA_DEVICE_TYPE, 0)
                .putExtra(CynonexApplianceSearchActivity.INTENT_EXTRA_BRAND_NAME, "格力");
        mController = Robolectric.buildActivity(CynonexApplianceSearchActivity.class, intent).setup();
        mSearch = mController.get();
        // Removing first keeps a single registration of mReplies when a test calls open() a second
        // time.
        NettyClientManager.getInstance().removeHandlerListener((short) 1408, mReplies);
        NettyClientManager.getInstance().addHandlerListener((short) 1408, mReplies);
        RobotLink.release();
    }

    @After
    public void tearDown() {
        RobotLink.release();
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        NettyClientManager.getInstance().removeHandlerListener((short) 1408, mReplies);
        mRobot.stop();
        RobotLink.awaitDisconnected();
    }

    /** 替身下一个回复里的当前型号，等界面处理完 */
    private int count() throws InterruptedException {
        return JSON.parseObject(mReplies.next().getValue()).getIntValue("count");
    }

    /**
     * Returns the model number from the reply to this click.
     */
    private int click(int id) throws InterruptedException {
        mSearch.findViewById(id).performClick();
        return count();
    }

    private String text(int id) {
        return ((TextView) mSearch.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return mSearch.findViewById(id).getVisibility();
    }

    @Test
    public void matchingToLastModelShowsSaveAndSaveOpensList() throws Exception {
        assertEquals("此品牌共有(10)种型号", text(R.id.t_all));
        assertEquals("1", text(R.id.t_current));
        // The reply to the auto button is consumed but not checked. Only the button text change
        // matters here.
        click(R.id.b_auto);
        assertEquals("设备有反应点我喔~~", text(R.id.b_auto));
        assertEquals(View.GONE, visibility(R.id.b_save));
        // Each press of next moves the model up by one, from 2 through 10.
        for (int i = 2; i <= 10; i++) {
            assertEquals(i, click(R.id.str_down));
        }
        // 到了最后一个型号：当作设备已响应
        assertEquals("10", text(R.id.t_current));
        assertEquals(View.GONE, visibility(R.id.b_auto));
        assertEquals(View.VISIBLE, visibility(R.id.b_save));
        // Stepping back from the last model still reports 9, and save stays shown.
        assertEquals(9, click(R.id.str_up));

        // Repeat goes back to the unmatched state: save hidden, next disabled, auto shown again.
        click(R.id.bb_repeat);
        assertEquals(View.GONE, visibility(R.id.b_save));
        assertFalse(mSearch.findViewById(R.id.str_down).isEnabled());
        assertEquals(View.VISIBLE, visibility(R.id.b_auto));
        // A second auto press brings back both repeat and save.
        click(R.id.b_auto);
        assertEquals(View.VISIBLE, visibility(R.id.bb_repeat));
        assertEquals(View.VISIBLE, visibility(R.id.b_save));

        mSearch.findViewById(R.id.b_save).performClick();
        // Save reports success with a toast and moves on to the appliance list.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CynonexApplianceListActivity.class.getName(),
                shadowOf(mSearch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replyWithoutModelListBeforeTheFirstDoesNotFinishMatching() throws Exception {
        // Destroying the screen makes the robot send one reply, which count() consumes here so it
        // cannot be read later.
        mController.pause().stop().destroy();
        count();
        // 上一次配对的结束回复（0/0）比新界面自己的第一个回复先到
        RobotLink.hold();
        // Injected while the link is held, so this stale reply with no model list is queued ahead
        // of the new screen's first reply.
        ApplianceManager.getInstance().addApplianceData("{\"head\":200,\"messageType\":4}");
        open();
        // The stale reply reads as model 0. The new screen's own first reply follows with model 1,
        // and matching stays unfinished.
        assertEquals(0, count());
        assertEquals(1, count());
        assertEquals(View.VISIBLE, visibility(R.id.b_auto));
        assertEquals(View.GONE, visibility(R.id.b_save));
    }

    @Test
    public void comingBackHandsTheScreensModelToTheRobot() throws Exception {
        click(R.id.str_down);
        assertEquals(3, click(R.id.str_down));
        // Pausing sends the current model, which is 3.
        mController.pause();
        assertEquals(3, count());
        // 离开期间机器人换到了下一个型号；回来时界面把自己的 3 交给机器人
        ApplianceManager.getInstance().controlAppliance("{\"head\":200,\"messageType\":1,\"key\":4}");
        assertEquals(4, count());
        // On resume the screen sends its own model 3 back to the robot and keeps showing it.
        mController.resume();
        assertEquals(3, count());
        assertEquals("3", text(R.id.t_current));
    }
}
