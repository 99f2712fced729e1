/*
 * Supplies the photo folder name and reports the photo count to the host activity, which must be a
 * PhotoAndMediaListActivity. islocal is false when the fragment has no arguments.
 */
package com.cynonex.mobileclient.fragment;

import com.cynonex.mobileclient.activity.PhotoAndMediaListActivity;

/**
 * 照片列表
 */
public class PhotoListFragment extends PhotoAndVideoBaseFrament {
    private static final String TAG = PhotoListFragment.class.getSimpleName();

    @Override
    protected String getFolderName() {
        return "photo";
    }

    @Override
    protected void onInfoSizeChanged(int size) {
        boolean isLocal = getArguments() != null && getArguments().getBoolean("islocal");
        ((PhotoAndMediaListActivity) getActivity()).setPhotoTabTitle(size, isLocal);
    }
}
