/*
 * Shows the user's collected songs or story albums, choosing between them with
 * IntContants.isCurrentMusic() and building on a paged list base class. loadInfo fetches a page
 * from the music or story collect endpoint and hands the items to onLoadSuccess. On page 1 it
 * switches between the list and an explanatory empty state through updateView and updateDate.
 * getTipView builds a header hint that asks the server to start playback from the collection,
 * while the add buttons and the add-more link all open the search screen. The mode flag is read
 * again at every call rather than stored, and a RefreshEvent reloads from page 1.
 */
package com.cynonex.mobileclient.activity.music;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.config.IntContants;
import com.cynonex.mobileclient.event.RefreshEvent;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.model.MusicItemInfoBack;
import com.cynonex.mobileclient.model.StoryAlbumItemInfoBack;
import com.cynonex.mobileclient.utils.CommonDataUtil;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicLoverActivity extends NetResourceListBaseActivity {

    private static final String TAG = MusicLoverActivity.class.getSimpleName();

    @Bind(R.id.btn_add_music)
    Button mBtnAddMusic;
    @Bind(R.id.btn_add_story)
    Button mBtnAddStory;
    @Bind(R.id.cynonex_stroy_one)
    TextView mCynonexStroyOne;
    @Bind(R.id.cynonex_stroy_two)
    TextView mCynonexStroyTwo;
    @Bind(R.id.music_tips_one)
    TextView mMusicTipsOne;
    @Bind(R.id.music_tips_two)
    TextView mMusicTipsTwo;
    @Bind(R.id.head_view)
    RelativeLayout mHeadView;
    @Bind(R.id.loading_icon)
    ImageView mLoadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView mLoadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView mLoadstateIv;
    @Bind(R.id.loadmore_view)
    RelativeLayout mLoadmoreView;
    @Bind(R.id.pull_icon)
    ImageView mPullIcon;
    @Bind(R.id.refreshing_icon)
    ImageView mRefreshingIcon;
    @Bind(R.id.state_tv)
    TextView mStateTv;
    @Bind(R.id.state_iv)
    ImageView mStateIv;
    @Bind(R.id.pullup_icon)
    ImageView mPullupIcon;
    @Bind(R.id.music_tips)
    TextView mMusicTips;
    @Bind(R.id.story_tips)
    TextView mStoryTips;
    @Bind(R.id.music_container)
    LinearLayout mMusicContainer;
    @Bind(R.id.story_container)
    LinearLayout mStoryContainer;

    /**
     * mTipView is set only in getTipView and mAddMoreView only in onCreate. updateView reads both,
     * so both must have run before the first page-1 response arrives.
     */
    private TextView mTipView;
    private TextView mAddMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // add_more is not among the bound ids, so it is looked up by hand here. In music mode its
        // label comes from the layout; in story mode the label is replaced below.
        mAddMoreView = (TextView) findViewById(R.id.add_more);

        // These local lookups return the same views as mBtnAddMusic and mBtnAddStory. Both
        // listeners open the search screen whatever the mode.
        Button btn_add_music = (Button)findViewById(R.id.btn_add_music);
        btn_add_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MusicLoverActivity.this, MusicSearchActivity.class);
                startActivity(intent);
            }
        });

        Button btn_add_story = (Button)findViewById(R.id.btn_add_story);
        btn_add_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MusicLoverActivity.this, MusicSearchActivity.class);
                startActivity(intent);
            }
        });

        // Both branches make the link visible and open the same search screen; only the story
        // branch rewrites its text.
        if (IntContants.isCurrentMusic()){
            mAddMoreView.setVisibility(View.VISIBLE);
            mAddMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MusicLoverActivity.this, MusicSearchActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            mAddMoreView.setText("+添加喜欢的故事");
            mAddMoreView.setVisibility(View.VISIBLE);
            mAddMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MusicLoverActivity.this, MusicSearchActivity.class);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getToobarTitle() {
        // The title resource is chosen on each call, so it follows whichever mode is current.
        return IntContants.isCurrentMusic() ? getResources().getString(R.string.cynonex_music_lover_title):getResources().getString(R.string.cynonex_story_lover_title);
    }

    @Override
    public View getTipView() {
        // attachToRoot is false, so the root only supplies layout parameters and the caller must
        // add the returned view itself.
        mTipView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_cynonex_net_resource_top_hint, getRootView(), false);
        mTipView.setText(IntContants.isCurrentMusic() ? R.string.cynonex_music_play_lover:R.string.cynonex_story_play_lover);
        mTipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cynonex_music_play_hint, 0, 0, 0);
        mTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IntContants.isCurrentMusic()){
                    // Both modes send the same fixed playStatus and playType with an id of -1,
                    // differing only in the id key. Only this music branch reacts to success, by
                    // opening the main music screen.
                    CynonexHttpManager.changeMusic(getBaseContext(), new RequestParams("musicId", -1, "playStatus", 1, "playType", 1), new CynonexAsyncHttpResponseHandler(getBaseContext()) {
                        @Override
                        public void onSuccess(int statusCode, Object responseBody) {
                            Intent intent = new Intent(MusicLoverActivity.this,MusicMainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(int statusCode, String responseBody) {

                        }
                    });
                } else {
                    // Neither callback of the story request does anything, so its outcome changes
                    // nothing on this screen.
                    CynonexHttpManager.changeStory(getBaseContext(),new RequestParams("storyId",-1,"playStatus",1,"playType",1),new CynonexAsyncHttpResponseHandler(getBaseContext()) {
                        @Override
                        public void onSuccess(int statusCode, Object responseBody) {

                        }

                        @Override
                        public void onFailure(int statusCode, String responseBody) {

                        }
                    });
                }
            }
        });
        return mTipView;
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_music_lover;
    }

    @Override
    public void loadInfo(final int pageNum) {
        if (IntContants.isCurrentMusic()){
            // The loading indicator is shown before the request and hidden at the top of both
            // callbacks, so it clears on success, on failure and on a null body.
            showLoading(R.string.loading);
            CynonexHttpManager.getMusicCollect(this, pageNum, new CynonexAsyncHttpResponseHandler<MusicItemInfoBack>(MusicLoverActivity.this) {
                @Override
                public void onSuccess(int statusCode, MusicItemInfoBack responseBody) {
                    MusicLoverActivity.this.hideLoading();
                    // A null body is passed on as a null list and returns before the page-1 check,
                    // so the empty-state views keep whatever visibility they already had.
                    if(responseBody == null){
                        MusicLoverActivity.this.onLoadSuccess(null);
                        return;
                    }
                    MusicLoverActivity.this.onLoadSuccess(responseBody.musics);
                    // Only the first page decides between list and empty state. For example, page
                    // 1 with zero musics calls updateView(false), which hides the list and shows
                    // the music explanation. An empty page 3 leaves the list showing.
                    if (pageNum == 1){
                        if (responseBody.musics.size() == 0){
                            updateView(false);
                        } else {
                            updateView(true);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String responseBody) {
                    MusicLoverActivity.this.hideLoading();
                    // On failure the base class's onLoadFailure handles the list state, and no
                    // visibility here is changed.
                    MusicLoverActivity.this.onLoadFailure();
                }
            });
        } else {
            showLoading(R.string.loading);
            // This mirrors the music branch but reads storyAlbums from the story collect endpoint.
            CynonexHttpManager.getStoryCollect(this, pageNum, new CynonexAsyncHttpResponseHandler<StoryAlbumItemInfoBack>(MusicLoverActivity.this) {
                @Override
                public void onSuccess(int statusCode, StoryAlbumItemInfoBack responseBody) {
                    MusicLoverActivity.this.hideLoading();
                    if(responseBody == null){
                        MusicLoverActivity.this.onLoadSuccess(null);
                        return;
                    }
                    MusicLoverActivity.this.onLoadSuccess(responseBody.storyAlbums);
                    if (pageNum == 1){
                        if (responseBody.storyAlbums.size() == 0){
                            updateView(false);
                        } else {
                            updateView(true);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String responseBody) {
                    MusicLoverActivity.this.hideLoading();
                    MusicLoverActivity.this.onLoadFailure();
                }
            });
        }
    }

    /**
     * With true, this shows the inherited mPullLayout, the header hint and the add link. With
     * false, it hides all three so that only the explanation set by updateDate remains.
     */
    private void updateView(boolean isShowMainView){
            if (isShowMainView){
                    mPullLayout.setVisibility(View.VISIBLE);
                    mTipView.setVisibility(View.VISIBLE);
                    mAddMoreView.setVisibility(View.VISIBLE);
            } else {
                    mTipView.setVisibility(View.GONE);
                    mAddMoreView.setVisibility(View.GONE);
                    mPullLayout.setVisibility(View.GONE);
                }
            updateDate(isShowMainView);
        }


    /**
     * show takes the same flag. True hides both explanation containers; false reveals the one for
     * the current mode, and the other mode's container is always hidden. The texts are rebuilt on
     * each call from the current robot title.
     */
    private void updateDate(boolean show){
        if (IntContants.isCurrentMusic()){
            mStoryContainer.setVisibility(View.GONE);
            if (show){
                mMusicContainer.setVisibility(View.GONE);
            } else {
                mMusicContainer.setVisibility(View.VISIBLE);
            }
            mMusicTipsOne.setText(CommonDataUtil.getCurrentRobotTitle() +"也会喜欢上这首歌，并记录在"+CommonDataUtil.getCurrentRobotTitle()+"的脑壳里面及在此登记在册。");
            mMusicTipsTwo.setText("在我" + CommonDataUtil.getCurrentRobotTitle() + "正在开心愉快唱歌的时候，你只要对" + CommonDataUtil.getCurrentRobotTitle() + "说，“" + CommonDataUtil.getCurrentRobotTitle() +"，我喜欢这首歌”之类的话语。");
            SpannableStringBuilder builder = new SpannableStringBuilder("当然，只要你喜欢，你肯定也是可以点击下面的【+添加喜欢的歌】来把它刻印在"+CommonDataUtil.getCurrentRobotTitle()+"的脑壳里面并在此登记成册。");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // Offsets 21 to 30 cover the bracketed label 【+添加喜欢的歌】, characters 21 through 29 with
            // the end exclusive. They are fixed numbers, so any edit to the text before or inside
            // the brackets must move them.
            builder.setSpan(redSpan, 21, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMusicTips.setText(builder);
        } else {

            mMusicContainer.setVisibility(View.GONE);
            if (show){
                mStoryContainer.setVisibility(View.GONE);
            } else {
                mStoryContainer.setVisibility(View.VISIBLE);
            }
            mCynonexStroyOne.setText(CommonDataUtil.getCurrentRobotTitle() +"也会喜欢上这个故事，并记录在"+CommonDataUtil.getCurrentRobotTitle()+"的脑壳里面及在此登记在册。");
            mCynonexStroyTwo.setText("在我" + CommonDataUtil.getCurrentRobotTitle() + "正在开心愉快讲故事的时候，你只要对" + CommonDataUtil.getCurrentRobotTitle() + "说，“" + CommonDataUtil.getCurrentRobotTitle() +"，我喜欢这个故事”之类的话语。");
            SpannableStringBuilder builder = new SpannableStringBuilder("当然，只要你喜欢，你肯定也是可以点击下面的【+添加喜欢的故事】来把它刻印在"+CommonDataUtil.getCurrentRobotTitle()+"的脑壳里面并在此登记成册。");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The story label 【+添加喜欢的故事】 is one character longer than the music one, so the span
            // ends at 31 instead of 30.
            builder.setSpan(redSpan, 21, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mStoryTips.setText(builder);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it. Reloading
     * page 1 re-runs the list-or-empty-state decision.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subReFresh(RefreshEvent event) {
        loadInfo(1);
    }
}
