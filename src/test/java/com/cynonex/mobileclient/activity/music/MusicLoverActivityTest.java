/*
 * Tests the liked-songs and liked-stories list screens against the backend stub. Each test chooses
 * music or story mode through IntContants before it builds an activity. The first test seeds 21
 * liked songs. It then loads them page by page with pull gestures, opens the player from the tip,
 * and checks that a rejected refresh leaves the list unchanged. The other tests cover the empty
 * story page and the screen for when nothing is liked, in both modes.
 */
package com.cynonex.mobileclient.activity.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cynonex.mobile.libcommon.utils.SpUtils;
import com.cynonex.mobileclient.ListScreenTestBase;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.config.IntContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicLoverActivityTest extends ListScreenTestBase {

    /**
     * The title is looked up inside the toolbar view, because R.id.toolbar_title is searched only
     * there.
     */
    private static String title(View activityRoot) {
        return text(activityRoot.findViewById(R.id.view_toolbar), R.id.toolbar_title);
    }

    @Test
    public void likedSongsLoadPageByPageAndTheTipPlaysThem() throws Exception {
        IntContants.setCurrentMusic(true);
        // 21 songs give a first page of 20 and a second page with the one left over.
        for (int i = 1; i <= 21; i++) {
            mServer.likeMusic(i, "歌" + i);
        }
        MusicLoverActivity activity = Robolectric.buildActivity(MusicLoverActivity.class).setup().get();
        ViewGroup root = activity.getRootView();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.content_view);
        View pullLayout = activity.findViewById(R.id.refresh_view);
        // The first page holds 20 items.
        await("page 1", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("我喜欢的歌", title(root));

        // a pull up at the end brings page 2; an empty page 3 leaves the list as it is
        for (int expected : new int[] {21, 21}) {
            // Scrolls to the last item and lays out before pulling, so the gesture counts as a
            // pull up at the end of the list.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout();
            // A negative distance pulls up to load more. The positive distance below pulls down to
            // refresh.
            pull(pullLayout, -400);
            await("load more", () -> "加载成功".equals(text(root, R.id.loadstate_tv)));
            settle();
            assertEquals(expected, list.getAdapter().getItemCount());
        }
        assertEquals(View.VISIBLE, pullLayout.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.music_container).getVisibility());

        // the tip asks to play the liked songs; once accepted the player opens
        root.getChildAt(1).performClick();
        await("player opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicMainActivity.class.getName(), next.getComponent().getClassName());

        // a refused refresh goes to onLoadFailure and keeps the list
        SpUtils.putString(mContext, "access_token", "Bearer none");
        list.scrollToPosition(0);
        layout();
        pull(pullLayout, 400);
        await("refresh failed", () -> "刷新失败".equals(text(root, R.id.state_tv)));
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFirstStoryPageShowsTheStoryHints() throws Exception {
        // false selects story mode. No liked stories are seeded, so the first page comes back
        // empty.
        IntContants.setCurrentMusic(false);
        MusicLoverActivity activity = Robolectric.buildActivity(MusicLoverActivity.class).setup().get();
        View root = activity.getRootView();
        await("empty state", () -> root.findViewById(R.id.story_container).getVisibility() == View.VISIBLE);
        assertEquals("我喜欢的故事", title(root));
        // With no stories, the list, the add-more entry and the music hints are all hidden, and
        // only the story hints show.
        assertEquals(View.GONE, root.findViewById(R.id.refresh_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.add_more).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.music_container).getVisibility());
        assertTrue(text(root, R.id.cynonex_stroy_one).startsWith("小白也会喜欢上这个故事"));
        assertTrue(text(root, R.id.story_tips).contains("【+添加喜欢的故事】"));
    }

    @Test
    public void noLoverScreenShowsTheHintsOfEachMode() {
        IntContants.setCurrentMusic(true);
        MusicStoryNoLoverActivity music = Robolectric.buildActivity(MusicStoryNoLoverActivity.class).setup().get();
        assertEquals("我喜欢的歌", text(music.getRootView(), R.id.title));
        assertEquals(View.VISIBLE, music.findViewById(R.id.music_container).getVisibility());
        assertTrue(text(music.getRootView(), R.id.music_tips_two).contains("我喜欢这首歌"));

        // The same screen in story mode shows story hints and leaves the music tip text empty.
        IntContants.setCurrentMusic(false);
        MusicStoryNoLoverActivity story = Robolectric.buildActivity(MusicStoryNoLoverActivity.class).setup().get();
        View root = story.getRootView();
        assertEquals("我喜欢的故事", text(root, R.id.title));
        assertEquals(View.GONE, root.findViewById(R.id.music_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.story_container).getVisibility());
        assertTrue(text(root, R.id.cynonex_stroy_one).startsWith("小白也会喜欢上这个故事"));
        assertTrue(text(root, R.id.cynonex_stroy_two).contains("我喜欢这个故事"));
        assertEquals("", text(root, R.id.music_tips_one));

        root.findViewById(R.id.btn_add_story).performClick();
        assertEquals(MusicSearchActivity.class.getName(),
                shadowOf(story).getNextStartedActivity().getComponent().getClassName());
        // Adding a story opens search and closes this screen.
        assertTrue(story.isFinishing());
    }
}
