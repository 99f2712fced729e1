/*
 * Shows two task tabs, daily and growth, in a view pager driven by a tab strip, with the toolbar
 * titled after the current robot. initData reads optional task and honor values from the intent
 * and appends them to the two tab titles, and initEvent attaches the adapter. The adapter builds
 * each fragment once and links its refresh callbacks to the activity's loading indicator. A
 * main-thread event subscriber later rewrites both titles from a PetTaskAndGorwTask and tells the
 * adapter its data changed.
 */
package com.cynonex.mobileclient.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexLoginAndRegisterActivity;
import com.cynonex.mobileclient.event.PetTaskAndGorwTask;
import com.cynonex.mobileclient.fragment.GowildeDailyTaskFragment;
import com.cynonex.mobileclient.fragment.GowildeGrowTaskFragment;
import com.cynonex.mobileclient.utils.CommonDataUtil;
import com.cynonex.mobileclient.widget.MyToolBar;
import com.cynonex.mobileclient.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 任务界面
public class CynonexTaskActivity extends CynonexLoginAndRegisterActivity {

    private static final String TAG = CynonexTaskActivity.class.getSimpleName();
    /**
     * Page positions: getItem treats DAILY_TASK as the daily fragment and every other position as
     * the growth fragment.
     */
    public static final int DAILY_TASK = 0;
    public static final int GROW_TASK = 1;
    @Bind(R.id.cynonex_task_pt)
    PagerSlidingTabStrip mCynonexTaskPt;
    @Bind(R.id.cynonex_task_vp)
    ViewPager mCynonexTaskVp;
    private String task;
    private String honor;

    /**
     * Tab labels shared by getCount and getPageTitle. Its two entries set the page count, and
     * initData and subUpdata overwrite them in place.
     */
    private String[] title = { "每日任务", "成长任务" };

    @Override
    public int getLayout() {
        return R.layout.activity_cynonex_task;
    }

    @Override
    protected void initView() {

        MyToolBar toolbar = (MyToolBar) this.findViewById(R.id.view_toolbar);
        // This local title shadows the tab-title array and is only the toolbar text: the robot's
        // title followed by the task title string.
        String title = CommonDataUtil.getCurrentRobotTitle() + getStringById(R.string.cynonex_task_title);
        toolbar.setTitle(title);

    }

    @Override
    protected void initData() {
        task = getIntent().getStringExtra("task");

        honor = getIntent().getStringExtra("honor");

        // A missing or empty extra leaves the default label. For example, task "3" makes the first
        // tab read 每日任务3.
        if (!TextUtils.isEmpty(task)) {
            title[0] = "每日任务" + task;
        }
        if (!TextUtils.isEmpty(honor)) {
            title[1] = "成长任务" + honor;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initEvent() {
        mCynonexTaskVp.setAdapter(mTaskadpter);
        mCynonexTaskPt.setViewPager(mCynonexTaskVp);

    }

    //设置adapter
    private FragmentPagerAdapter mTaskadpter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        // Each fragment is cached so the pager gets the same instance on every getItem call, and
        // its listener is attached only once.
        private GowildeDailyTaskFragment dfragment;
        private GowildeGrowTaskFragment gFragment;

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            if (position == DAILY_TASK) {
                if (dfragment == null) {
                    dfragment = new GowildeDailyTaskFragment();
                    dfragment.setOnFreshLinsenter(new GowildeDailyTaskFragment.OnFreshLinsenter() {
                        @Override
                        public void start() {
                            showLoading(getString(R.string.loading));
                        }

                        @Override
                        public void finish() {
                            hideLoading();
                        }
                    });

                    // Only the daily fragment is told to refresh when it is created. The growth
                    // fragment gets a listener here but no refresh call.
                    dfragment.refreshData();

                }
                fragment = dfragment;

            } else {

                if (gFragment == null) {
                    gFragment = new GowildeGrowTaskFragment();
                    gFragment.setOnFreshLinsenter(new GowildeGrowTaskFragment.OnFreshLinsenter() {
                        @Override
                        public void start() {
                            showLoading(getString(R.string.loading));
                        }

                        @Override
                        public void finish() {
                            hideLoading();
                        }
                    });

                }
                fragment = gFragment;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    };

    /**
     * Runs on the main thread, so it can touch the adapter directly. Both titles are replaced
     * before notifyDataSetChanged; for example, pet.task 2 gives the first tab 每日任务2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subUpdata(PetTaskAndGorwTask pet) {
        title[0] = "每日任务" + pet.task;
        title[1] = "成长任务" + pet.grow;
        mTaskadpter.notifyDataSetChanged();
    }

}
