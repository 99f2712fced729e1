/*
 * Fills the activity's layout-backed fields when ButterKnife binds it, and clears them on unbind.
 * bind first lets the parent binder fill the inherited fields. It then looks up each of twenty ids
 * in the source and casts each view to the declared field type. unbind mirrors this: it calls the
 * parent and then nulls the same twenty fields. The ids, field names and description strings here
 * must stay in step with the @Bind annotations on the activity, or a field is left unset or cast
 * to the wrong type.
 */
package com.cynonex.mobileclient.activity.music;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynonex.mobileclient.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, writing straight
 * into its package-visible fields.
 */
public class MusicLoverActivity$$ViewBinder<T extends MusicLoverActivity> extends NetResourceListBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binding the parent's views first means the inherited fields are already set before this
    // subclass's own lookups run.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, using the
    // description string to name the field, so one absent id stops all later bindings. castView
    // then converts the view to the field's type, here ImageView.
    view = finder.findRequiredView(source, R.id.pull_icon, "field 'mPullIcon'");
    target.mPullIcon = finder.castView(view, R.id.pull_icon, "field 'mPullIcon'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'mRefreshingIcon'");
    target.mRefreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'mRefreshingIcon'");
    view = finder.findRequiredView(source, R.id.state_tv, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.state_tv, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.state_iv, "field 'mStateIv'");
    target.mStateIv = finder.castView(view, R.id.state_iv, "field 'mStateIv'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_view, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.pullup_icon, "field 'mPullupIcon'");
    target.mPullupIcon = finder.castView(view, R.id.pullup_icon, "field 'mPullupIcon'");
    view = finder.findRequiredView(source, R.id.loading_icon, "field 'mLoadingIcon'");
    target.mLoadingIcon = finder.castView(view, R.id.loading_icon, "field 'mLoadingIcon'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'mLoadstateTv'");
    target.mLoadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'mLoadstateTv'");
    view = finder.findRequiredView(source, R.id.loadstate_iv, "field 'mLoadstateIv'");
    target.mLoadstateIv = finder.castView(view, R.id.loadstate_iv, "field 'mLoadstateIv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'mLoadmoreView'");
    target.mLoadmoreView = finder.castView(view, R.id.loadmore_view, "field 'mLoadmoreView'");
    view = finder.findRequiredView(source, R.id.music_tips_two, "field 'mMusicTipsTwo'");
    target.mMusicTipsTwo = finder.castView(view, R.id.music_tips_two, "field 'mMusicTipsTwo'");
    view = finder.findRequiredView(source, R.id.music_tips_one, "field 'mMusicTipsOne'");
    target.mMusicTipsOne = finder.castView(view, R.id.music_tips_one, "field 'mMusicTipsOne'");
    view = finder.findRequiredView(source, R.id.music_tips, "field 'mMusicTips'");
    target.mMusicTips = finder.castView(view, R.id.music_tips, "field 'mMusicTips'");
    view = finder.findRequiredView(source, R.id.btn_add_music, "field 'mBtnAddMusic'");
    target.mBtnAddMusic = finder.castView(view, R.id.btn_add_music, "field 'mBtnAddMusic'");
    // The two container lookups below are the empty-state panels that the activity shows or hides
    // per mode once the first page arrives.
    view = finder.findRequiredView(source, R.id.music_container, "field 'mMusicContainer'");
    target.mMusicContainer = finder.castView(view, R.id.music_container, "field 'mMusicContainer'");
    view = finder.findRequiredView(source, R.id.cynonex_stroy_two, "field 'mCynonexStroyTwo'");
    target.mCynonexStroyTwo = finder.castView(view, R.id.cynonex_stroy_two, "field 'mCynonexStroyTwo'");
    view = finder.findRequiredView(source, R.id.cynonex_stroy_one, "field 'mCynonexStroyOne'");
    target.mCynonexStroyOne = finder.castView(view, R.id.cynonex_stroy_one, "field 'mCynonexStroyOne'");
    view = finder.findRequiredView(source, R.id.story_tips, "field 'mStoryTips'");
    target.mStoryTips = finder.castView(view, R.id.story_tips, "field 'mStoryTips'");
    view = finder.findRequiredView(source, R.id.btn_add_story, "field 'mBtnAddStory'");
    target.mBtnAddStory = finder.castView(view, R.id.btn_add_story, "field 'mBtnAddStory'");
    view = finder.findRequiredView(source, R.id.story_container, "field 'mStoryContainer'");
    target.mStoryContainer = finder.castView(view, R.id.story_container, "field 'mStoryContainer'");
  }

  @Override public void unbind(T target) {
    // The parent clears its own fields first. The nulling below releases this binder's references,
    // so the activity no longer points at the destroyed layout.
    super.unbind(target);

    target.mPullIcon = null;
    target.mRefreshingIcon = null;
    target.mStateTv = null;
    target.mStateIv = null;
    target.mHeadView = null;
    target.mPullupIcon = null;
    target.mLoadingIcon = null;
    target.mLoadstateTv = null;
    target.mLoadstateIv = null;
    target.mLoadmoreView = null;
    target.mMusicTipsTwo = null;
    target.mMusicTipsOne = null;
    target.mMusicTips = null;
    target.mBtnAddMusic = null;
    target.mMusicContainer = null;
    target.mCynonexStroyTwo = null;
    target.mCynonexStroyOne = null;
    target.mStoryTips = null;
    target.mBtnAddStory = null;
    target.mStoryContainer = null;
  }
}
