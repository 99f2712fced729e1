/*
 * Supplies the video folder name and reports the file count to the host, which must be a
 * PhotoAndMediaListActivity or the cast throws.
 */
package com.cynonex.mobileclient.fragment;

import com.cynonex.mobileclient.activity.PhotoAndMediaListActivity;

/**
 * 视频列表
 */
public class VideoListFragment extends PhotoAndVideoBaseFrament {
    private static final String TAG = VideoListFragment.class.getSimpleName();

    @Override
    protected String getFolderName() {
        return "video";
    }

    @Override
    protected void onInfoSizeChanged(int size) {
        ((PhotoAndMediaListActivity) getActivity()).setMediaTabTitle(size);
    }
}
