/*
 * Lists either photos alone or photos and videos in a view pager whose pages are held in
 * mFragments. A toolbar action toggles select mode across every page. The boolean extra bPhoto
 * chooses a single photo page with the tab strip hidden; otherwise a local photo page and a video
 * page are shown under titled tabs. The public setPhotoTabTitle and setMediaTabTitle update the
 * tab labels and show the edit action only when the visible page has items.
 */
package com.cynonex.mobileclient.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.base.baseactivity.CynonexBaseActivity;
import com.cynonex.mobileclient.fragment.PhotoAndVideoBaseFrament;
import com.cynonex.mobileclient.fragment.PhotoListFragment;
import com.cynonex.mobileclient.fragment.VideoListFragment;
import com.cynonex.mobileclient.utils.CommonDataUtil;
import com.cynonex.mobileclient.widget.MyToolBar;
import com.cynonex.mobileclient.widget.PagerSlidingTabStrip;
import com.cynonex.mobileclient.widget.dialog.CynonexNormalDialog;

import java.util.ArrayList;

public class PhotoAndMediaListActivity extends CynonexBaseActivity {
    /**
     * Page indices, matching the order in which fragments are added to mFragments.
     */
    public static final int INDEX_PHOTO = 0;
    public static final int INDEX_MEDIA = 1;

    @Bind(R.id.cynonex_tab)
    protected PagerSlidingTabStrip mTabStrip;

    @Bind(R.id.vp_photo_media)
    protected ViewPager mViewPager;

    @Bind(R.id.view_toolbar)
    protected MyToolBar mToolBar;

    /**
     * Backs the adapter. Its order defines page positions, so the photo page has to stay first for
     * INDEX_PHOTO to point at it.
     */
    private ArrayList<PhotoAndVideoBaseFrament> mFragments = new ArrayList<>();
    /**
     * Shared select state. The toolbar action flips it and pushes the same value to each fragment.
     */
    private boolean bSelectMode;
    private CynonexNormalDialog mDialog;
    private boolean mOnlyPhoto;
    private boolean bPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views have to be bound before anything below touches mTabStrip, mViewPager or
        // mToolBar.
        ButterKnife.bind(this);
        mOnlyPhoto = getIntent().getBooleanExtra("bPhoto", false);
        if (mOnlyPhoto) { // 仅显示照片列表
            mTabStrip.setVisibility(View.GONE);
            mFragments.add(new PhotoListFragment());
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(INDEX_PHOTO);
        } else {
            initPhotoAndMedia();
        }
        initToolBar();
    }

    @Override
    protected int onSetTopbarView() {
        return R.layout.view_cynonex_toolbar;
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_photo_media;
    }

    @Override
    protected int onSetTopBarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.cynonex_toolbar_height);
    }

    private void initToolBar() {
        String title = null;
        if (mOnlyPhoto) {
            title = CommonDataUtil.getCurrentRobotTitle() + getString(R.string.cynonex_who_photo);
            mToolBar.setTitle(title);
        } else {
            mToolBar.setTitle(getString(R.string.cynonex_av_monitor_photo));
        }
        // Select mode starts off, so the action first reads as edit. Each click flips the flag;
        // going from false to true switches every fragment to select mode and the label to cancel.
        bSelectMode = false;
        mToolBar.setActionStr(bSelectMode ? R.string.cynonex_cancel : R.string.cynonex_edit);
        mToolBar.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bSelectMode = !bSelectMode;
                for (int i = 0; i < mFragments.size(); i++) {
                    mFragments.get(i).setSelectMode(bSelectMode);
                }
                mToolBar.setActionStr(bSelectMode ? R.string.cynonex_cancel : R.string.cynonex_edit);
            }
        });
    }

    private void initPhotoAndMedia() {
        // Replaces the list created at field initialization. The adapter reads the outer field on
        // every call, so it sees this new list.
        mFragments = new ArrayList<>();
        PhotoAndVideoBaseFrament photo = new PhotoListFragment();
        Bundle bundle = new Bundle();
        // Only the photo page of the two-page view gets islocal set to true. The photo-only view
        // passes no arguments.
        bundle.putBoolean("islocal", true);
        photo.setArguments(bundle);
        mFragments.add(photo);
        mFragments.add(new VideoListFragment());

        mViewPager.setAdapter(mAdapter);
        mTabStrip.setViewPager(mViewPager);
        mViewPager.setCurrentItem(INDEX_PHOTO);
        // Both tabs start with a count of 0. Because the photo page is current, the edit action
        // starts hidden until a real count arrives.
        setPhotoTabTitle(0, true);
        setMediaTabTitle(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages hides the action when the newly selected fragment reports no
                // items, such as an empty video list, and shows it otherwise.
                mToolBar.setActionVisible(mFragments.get(position).getInfoSize() == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private PagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab text comes from the fragment's toString. initPhotoAndMedia then sets each
            // tab's text through setTabStr with formatted counts.
            return getItem(position).toString();
        }
    };

    /**
     * When isLocal is false, the tab label is left as is and only the action visibility can
     * change. With the photo page showing, num 5 makes the action visible and num 0 hides it.
     */
    public void setPhotoTabTitle(int num, boolean isLocal) {
        if (isLocal)
            mTabStrip.setTabStr(String.format(getString(R.string.cynonex_title_photo), num) , INDEX_PHOTO);
        if (mViewPager.getCurrentItem() == INDEX_PHOTO) {
            mToolBar.setActionVisible(num == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setMediaTabTitle(int num) {
        mTabStrip.setTabStr(String.format(getString(R.string.cynonex_title_media), num), INDEX_MEDIA);
        if (mViewPager.getCurrentItem() == INDEX_MEDIA) {
            mToolBar.setActionVisible(num == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Sets the action's visibility directly from a View visibility constant, without checking
     * which page is showing.
     */
    public void changeActionVisible(int visible) {
        mToolBar.setActionVisible(visible);
    }
}
