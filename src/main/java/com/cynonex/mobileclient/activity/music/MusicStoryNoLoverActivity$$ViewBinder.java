/*
 * Looks up each view of the music and story empty-state layout in source, casts it into the
 * matching field of the target activity, and routes clicks on the add-music, add-story and back
 * views to the target's onClick. bind must run before the target reads any of these fields, and
 * unbind clears them afterwards. Each lookup passes a description string that is used in the error
 * raised when a required view is missing from the layout.
 */
package com.cynonex.mobileclient.activity.music;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynonex.mobileclient.R;

public class MusicStoryNoLoverActivity$$ViewBinder<T extends com.cynonex.mobileclient.activity.music.MusicStoryNoLoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without one of these ids stops
    // binding at that lookup rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.music_container, "field 'musicContainer'");
    target.musicContainer = finder.castView(view, R.id.music_container, "field 'musicContainer'");
    view = finder.findRequiredView(source, R.id.story_container, "field 'storyContainer'");
    target.storyContainer = finder.castView(view, R.id.story_container, "field 'storyContainer'");
    view = finder.findRequiredView(source, R.id.music_tips, "field 'musicTips'");
    target.musicTips = finder.castView(view, R.id.music_tips, "field 'musicTips'");
    view = finder.findRequiredView(source, R.id.story_tips, "field 'storyTips'");
    target.storyTips = finder.castView(view, R.id.story_tips, "field 'storyTips'");
    view = finder.findRequiredView(source, R.id.music_tips_two, "field 'mMusicTipsTwo'");
    target.mMusicTipsTwo = finder.castView(view, R.id.music_tips_two, "field 'mMusicTipsTwo'");
    view = finder.findRequiredView(source, R.id.music_tips_one, "field 'mMusicTipsOne'");
    target.mMusicTipsOne = finder.castView(view, R.id.music_tips_one, "field 'mMusicTipsOne'");
    // This view both fills mBtnAddMusic and gets a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.btn_add_music, "field 'mBtnAddMusic' and method 'onClick'");
    target.mBtnAddMusic = finder.castView(view, R.id.btn_add_music, "field 'mBtnAddMusic'");
    // The debouncing listener lets quick repeated taps reach onClick only once. target is final so
    // the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cynonex_stroy_two, "field 'mCynonexStroyTwo'");
    target.mCynonexStroyTwo = finder.castView(view, R.id.cynonex_stroy_two, "field 'mCynonexStroyTwo'");
    view = finder.findRequiredView(source, R.id.cynonex_stroy_one, "field 'mCynonexStroyOne'");
    target.mCynonexStroyOne = finder.castView(view, R.id.cynonex_stroy_one, "field 'mCynonexStroyOne'");
    view = finder.findRequiredView(source, R.id.btn_add_story, "field 'mBtnAddStory' and method 'onClick'");
    target.mBtnAddStory = finder.castView(view, R.id.btn_add_story, "field 'mBtnAddStory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every bound field to null so the activity stops referencing its views. The listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.musicContainer = null;
    target.storyContainer = null;
    target.musicTips = null;
    target.storyTips = null;
    target.mMusicTipsTwo = null;
    target.mMusicTipsOne = null;
    target.mBtnAddMusic = null;
    target.mCynonexStroyTwo = null;
    target.mCynonexStroyOne = null;
    target.mBtnAddStory = null;
  }
}
