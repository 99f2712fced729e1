/*
 * Drives the task screen and the honor achievements list against a backend server fixture seeded
 * through mServer, using the await, text, layout, pull and settle helpers of ListScreenTestBase.
 * The task test seeds daily and grow tasks and reads each pager page's list through its fragment
 * tag. The honor test seeds 25 achievements and then walks through load-more, refresh, a return to
 * the screen, a refresh that fails on a bad token, and an answer that arrives after destroy. The
 * pull helpers put the list at one edge and lay it out, then pull the root by a signed distance:
 * negative pulls up for load-more, positive pulls down for refresh.
 */
package com.cynonex.mobileclient.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.ListScreenTestBase;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.CynonexTaskActivity;
import com.cynonex.mobileclient.model.HonorAchievementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskAndHonorFragmentTest extends ListScreenTestBase {

    /**
     * Finds the page fragment by the "android:switcher:" + pager id + ":" + position tag. It
     * returns null until that page exists, and the page's root view is taken to be the ListView
     * itself.
     */
    private static ListView taskList(CynonexTaskActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cynonex_task_vp + ":" + position);
        return fragment == null ? null : (ListView) fragment.getView();
    }

    @Test
    public void taskScreenListsDailyTasksThenGrowTasksOnItsTab() throws Exception {
        // The expected row "分享文章  2/3  6经验  15金币" shows the two numbers as target 3 and progress
        // 2.
        mServer.addDailyTask("分享文章", 3, 2);
        mServer.addDailyTask("陪伴聊天", 5, 5);
        mServer.addGrowTask("教育部任务", "一起学编程", 50, 50);
        // These extras end up after the tab labels, as "每日任务(1/2)" and "成长任务(1/1)" below.
        Intent intent = new Intent(mContext, CynonexTaskActivity.class).putExtra("task", "(1/2)").putExtra("honor", "(1/1)");
        CynonexTaskActivity activity = Robolectric.buildActivity(CynonexTaskActivity.class, intent).setup().get();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.cynonex_task_pt);
        assertEquals("小白的任务", text(activity.findViewById(R.id.view_toolbar), R.id.toolbar_title));

        // The list fills from the server's answer at some later point, so this polls; the null
        // check covers a page fragment that is not attached yet.
        await("daily tasks", () -> taskList(activity, 0) != null && taskList(activity, 0).getCount() == 2);
        assertEquals("分享文章  2/3  6经验  15金币", taskList(activity, 0).getItemAtPosition(0));
        assertEquals("每日任务(1/2)", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("成长任务(1/1)", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Clicking tab 1 brings up pager position 1, whose list is read next.
        tabs.getChildAt(1).performClick();
        await("grow tasks", () -> taskList(activity, 1) != null && taskList(activity, 1).getCount() == 1);
        // A grow task at 50 of 50 shows as "已完成".
        assertEquals("教育部任务  一起学编程  已完成  250经验", taskList(activity, 1).getItemAtPosition(0));
        // Once both loads are done, the loading dialog must no longer be showing.
        assertFalse("loading hidden", ShadowDialog.getLatestDialog().isShowing());
    }

    /** pulls up at the list's end, which starts a load-more */
    private static void pullUpAtEnd(View root, ListView list) {
        // Selects the last row and lays out before pulling, so the pull starts from the list's
        // end.
        list.setSelection(list.getCount() - 1);
        layout();
        pull(root, -400);
    }

    /** pulls down at the list's top, which starts a refresh */
    private static void pullDownAtTop(View root, ListView list) {
        list.setSelection(0);
        layout();
        pull(root, 400);
    }

    /** pulls up at the list's end and waits for the load-more result */
    private void loadMore(View root, ListView list) throws InterruptedException {
        pullUpAtEnd(root, list);
        // Done once the load-state text reads "加载成功"; settle runs before the next pull.
        await("load more", () -> "加载成功".equals(text(root, R.id.loadstate_tv)));
        settle();
    }

    @Test
    public void honorAchievementsPageLoadMoreAndRefresh() throws Exception {
        // 25 items: the first page holds 20, so page 2 holds 5. Only a1 is incomplete, at 3 of 5.
        for (int i = 1; i <= 25; i++) {
            mServer.addAchievement("a" + i, "勋章" + i, 5, i == 1 ? 3 : 5);
        }
        // The controller is kept so the test can later pause, resume and destroy the host.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HonorAchievementFragment()).commit();
        // Runs the add now, so the views below can be found at once.
        activity.getSupportFragmentManager().executePendingTransactions();
        View root = activity.findViewById(R.id.refresh_view);
        ListView list = (ListView) activity.findViewById(R.id.content_view);

        await("first page", () -> list.getCount() == 20);
        // Progress is a percentage: 3 of 5 gives 60 and 5 of 5 gives 100.
        assertEquals(60, ((HonorAchievementModel) list.getItemAtPosition(0)).getProgess());
        assertEquals(100, ((HonorAchievementModel) list.getItemAtPosition(1)).getProgess());
        layout();
        ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.honor_icon);
        await("icon from the stand-in", () -> icon.getDrawable() instanceof BitmapDrawable);

        // page 2 is short: appended, and the page number steps back to it
        loadMore(root, list);
        // 20 + 5 = 25, and the short page brings the "没有更多了" toast.
        assertEquals(25, list.getCount());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        // page 2 again ends with the item already shown: not appended
        loadMore(root, list);
        assertEquals(25, list.getCount());
        // page 2 once more, now with a new last item: appended whole
        mServer.addAchievement("a26", "勋章26", 5, 0);
        loadMore(root, list);
        // Page 2 now holds a21 to a26, and its last item is new, so all six are appended: 25 + 6 =
        // 31.
        assertEquals(31, list.getCount());

        pullDownAtTop(root, list);
        await("refresh", () -> "刷新成功".equals(text(root, R.id.state_tv)));
        // The refresh replaces the list with page 1 alone, which is 20 items.
        assertEquals(20, list.getCount());
        settle();

        // coming back loads the next page as the first load does: appended, not a refresh
        controller.pause().resume();
        // 20 + 6 = 26, because resuming appends page 2 with its six items.
        await("page 2 on return", () -> list.getCount() == 26);

        // a failed refresh keeps the list, and load-more goes on after it, not from page 1
        SpUtils.putString(mContext, "access_token", "Bearer signed-out");
        pullDownAtTop(root, list);
        await("refresh fails", () -> "刷新失败".equals(text(root, R.id.state_tv)));
        settle();
        // Puts back a valid token issued by the server for this number, so the next load succeeds.
        SpUtils.putString(mContext, "access_token", "Bearer " + mServer.issueToken("13800000010"));
        loadMore(root, list);
        // The count stays at 26, because the load picks up after page 2, where nothing is left.
        assertEquals(26, list.getCount());

        // the answer to a load-more arrives after the screen is gone
        pullUpAtEnd(root, list);
        // Counts the toasts before destroy; the wait passes only when the late answer shows a new
        // toast.
        int toasts = ShadowToast.shownToastCount();
        controller.pause().stop().destroy();
        await("answer after leaving", () -> ShadowToast.shownToastCount() > toasts);
    }
}
