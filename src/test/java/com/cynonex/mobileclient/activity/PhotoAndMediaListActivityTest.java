/*
 * Tests the photo and video list screen against files written into the app's external files
 * folders "photo" and "video". write creates zero-filled files of a given size. open starts the
 * screen with the bPhoto flag and idles the main looper so the lists fill. list finds each page's
 * fragment by its pager tag. The tests check tab counts, file sizes, the edit action that toggles
 * the check boxes on both lists, the action's visibility per page, and photo-only mode.
 */
package com.cynonex.mobileclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.mobileclient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PhotoAndMediaListActivityTest {
    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
    }

    private File write(String folder, String name, int size) throws IOException {
        File file = new File(mContext.getExternalFilesDir(folder), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is all zeros; only the length matters, since the size column is built
            // from it.
            out.write(new byte[size]);
        }
        return file;
    }

    private PhotoAndMediaListActivity open(boolean photoOnly) {
        Intent intent = new Intent(mContext, PhotoAndMediaListActivity.class).putExtra("bPhoto", photoOnly);
        PhotoAndMediaListActivity activity = Robolectric.buildActivity(PhotoAndMediaListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ListView list(PhotoAndMediaListActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". In
        // these tests page 0 lists photos and page 1 lists videos.
        String tag = "android:switcher:" + R.id.vp_photo_media + ":" + page;
        return (ListView) activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static int checkVisibility(ListView lv, int position) {
        // Reads item_check in the row at that child index, so only rows that are laid out as
        // children can be reached.
        return lv.getChildAt(position).findViewById(R.id.item_check).getVisibility();
    }

    @Test
    public void listsShowCountsAndSizesAndActionTogglesSelectMode() throws IOException {
        File a = write("photo", "a.jpg", 2048);
        write("photo", "b.jpg", 10);
        write("video", "c.mp4", 5000);
        PhotoAndMediaListActivity activity = open(false);

        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.cynonex_tab);
        // Tab titles carry the file count, here two photos and one video.
        assertEquals("照片(2)", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("视频(1)", ((TextView) tabs.getChildAt(1)).getText().toString());
        ListView photos = list(activity, 0);
        ListView videos = list(activity, 1);
        assertEquals(2, photos.getChildCount());
        assertEquals("a.jpg", text(photos.getChildAt(0), R.id.item_name));
        // The size text must match Formatter.formatFileSize for the file's length, here 2048
        // bytes.
        assertEquals(Formatter.formatFileSize(activity, a.length()), text(photos.getChildAt(0), R.id.item_size));
        assertEquals(Formatter.formatFileSize(activity, 5000), text(videos.getChildAt(0), R.id.item_size));

        TextView action = (TextView) activity.findViewById(R.id.toolbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(View.GONE, checkVisibility(photos, 0));
        // One toggle changes both lists, including rows on the video page, which is not the
        // current page.
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消", action.getText().toString());
        assertEquals(View.VISIBLE, checkVisibility(photos, 0));
        assertEquals(View.VISIBLE, checkVisibility(photos, 1));
        assertEquals(View.VISIBLE, checkVisibility(videos, 0));
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("编辑", action.getText().toString());
        assertEquals(View.GONE, checkVisibility(photos, 1));
        assertEquals(View.GONE, checkVisibility(videos, 0));
    }

    @Test
    public void actionHiddenWhileCurrentListIsEmpty() throws IOException {
        write("video", "c.mp4", 100);
        PhotoAndMediaListActivity activity = open(false);

        TextView action = (TextView) activity.findViewById(R.id.toolbar_action);
        // With no photos the first page is empty, so the action is INVISIBLE rather than GONE.
        // Switching to the non-empty video page makes it VISIBLE.
        assertEquals(View.INVISIBLE, action.getVisibility());
        ((ViewPager) activity.findViewById(R.id.vp_photo_media)).setCurrentItem(1);
        assertEquals(View.VISIBLE, action.getVisibility());
    }

    @Test
    public void photoOnlyModeHidesTabStrip() throws IOException {
        write("photo", "a.jpg", 10);
        write("video", "c.mp4", 100);
        PhotoAndMediaListActivity activity = open(true);

        assertEquals(View.GONE, activity.findViewById(R.id.cynonex_tab).getVisibility());
        assertEquals("小白的照片", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_photo_media);
        // With bPhoto true the pager has a single page and lists only the photo, even though a
        // video file exists.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, list(activity, 0).getCount());
    }
}
