/*
 * Shows an empty-state screen that tells the user how to add liked songs or stories for the
 * current robot, in either a music or a story variant. onCreate binds the views. Every onResume
 * then checks IntContants.isCurrentMusic() to pick the visible container and rebuilds the tip
 * texts around CommonDataUtil.getCurrentRobotTitle(). Both add buttons open MusicSearchActivity
 * and close this screen. The back view and the system back key both just finish it.
 */
package com.cynonex.mobileclient.activity.music;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.base.baseactivity.CynonexBaseActivity;
import com.cynonex.mobileclient.config.IntContants;
import com.cynonex.mobileclient.utils.CommonDataUtil;

/**
 * 还没有喜欢的歌曲和故事
 */
public class MusicStoryNoLoverActivity extends CynonexBaseActivity {
    private static final String TAG = MusicStoryNoLoverActivity.class.getSimpleName();
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.music_container)
    LinearLayout musicContainer;
    @Bind(R.id.story_container)
    LinearLayout storyContainer;
    @Bind(R.id.music_tips)
    TextView musicTips;
    @Bind(R.id.story_tips)
    TextView storyTips;
    @Bind(R.id.music_tips_two)
    TextView mMusicTipsTwo;
    @Bind(R.id.music_tips_one)
    TextView mMusicTipsOne;
    @Bind(R.id.btn_add_music)
    Button mBtnAddMusic;
    @Bind(R.id.cynonex_stroy_two)
    TextView mCynonexStroyTwo;
    @Bind(R.id.cynonex_stroy_one)
    TextView mCynonexStroyOne;
    @Bind(R.id.btn_add_story)
    Button mBtnAddStory;

    @Override
    protected int onSetTopbarView() {
        return R.layout.activity_cynonex_music_story_no_lover_topbar;
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_cynonex_music_story_no_lover;
    }

    @Override
    protected int onSetTopBarHeight() {
        // getDimensionPixelOffset converts the dimension resource to whole pixels by truncating,
        // not rounding.
        return getResources().getDimensionPixelOffset(R.dimen.cynonex_160px);
    }


    /**
     * Runs on every return to the screen, not only once, so the visible container and the texts
     * follow the current mode and robot title even if either changed while another screen was on
     * top. It relies on ButterKnife.bind in onCreate having filled the fields first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (IntContants.isCurrentMusic()) { // 音乐
            title.setText(R.string.cynonex_music_lover_title);
            storyContainer.setVisibility(View.GONE);
            musicContainer.setVisibility(View.VISIBLE);
            mMusicTipsOne.setText(CommonDataUtil.getCurrentRobotTitle() + "也会喜欢上这首歌，并记录在" +
                    CommonDataUtil.getCurrentRobotTitle() + "的脑壳里面及在此登记在册。");
            mMusicTipsTwo.setText("在我" + CommonDataUtil.getCurrentRobotTitle() + "正在开心愉快唱歌的时候，" +
                    "你只要对" + CommonDataUtil.getCurrentRobotTitle() + "说，“" + CommonDataUtil.getCurrentRobotTitle() + "，我喜欢这首歌”之类的话语。");
            // The robot title is appended after the fixed prefix, so the span offsets below do not
            // depend on the title's length.
            SpannableStringBuilder spanBuilder =  new SpannableStringBuilder("当然，只要你喜欢，你肯定也是可以点击下面的【+添加喜欢的歌】来把它刻印在" +
                    CommonDataUtil.getCurrentRobotTitle() + "的脑壳里面并在此登记成册。");
            // The span covers prefix indices 21 to 29, because the end index 30 is exclusive. That
            // range is exactly the bracketed label 【+添加喜欢的歌】, which starts with 【 at index 21, so
            // only that label is drawn in red.
            spanBuilder.setSpan(new ForegroundColorSpan(Color.RED),21,30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            musicTips.setText(spanBuilder);
        } else { // 听故事
            title.setText(R.string.cynonex_story_lover_title);
            musicContainer.setVisibility(View.GONE);
            storyContainer.setVisibility(View.VISIBLE);
            // The story branch fills the story tip views in the container shown just above.
            mCynonexStroyOne.setText(CommonDataUtil.getCurrentRobotTitle() + "也会喜欢上这个故事，并记录在" +
                    CommonDataUtil.getCurrentRobotTitle() + "的脑壳里面及在此登记在册。");
            mCynonexStroyTwo.setText("在我" + CommonDataUtil.getCurrentRobotTitle() + "正在开心愉快讲故事的时候，" +
                    "你只要对" + CommonDataUtil.getCurrentRobotTitle() + "说，“" + CommonDataUtil.getCurrentRobotTitle() + "，我喜欢这个故事”之类的话语。");
            SpannableStringBuilder spanBuilder =  new SpannableStringBuilder("当然，只要你喜欢，你肯定也是可以点击下面的【+添加喜欢的故事】来把它刻印在" +
                    CommonDataUtil.getCurrentRobotTitle() + "的脑壳里面并在此登记成册。");
            // The story label 【+添加喜欢的故事】 is one character longer than the music label, so the
            // exclusive end index here is 31 instead of 30.
            spanBuilder.setSpan(new ForegroundColorSpan(Color.RED),21,31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            storyTips.setText(spanBuilder);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the back view and both add buttons, with the same ids that the view
     * binder attaches listeners to.
     */
    @OnClick({R.id.back, R.id.btn_add_story, R.id.btn_add_music})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add_music:
            case R.id.btn_add_story:
                // Both add buttons open MusicSearchActivity, even in story mode. This screen then
                // finishes, so going back from the search does not return to the empty state.
                Intent intent = new Intent(getBaseContext(), MusicSearchActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Finishing directly gives the same result as tapping the back view in onClick.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
