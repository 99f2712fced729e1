/*
 * Lists the files of one app-specific external directory, named by the subclass, in a ListView.
 * The list's adapter reads mInfos and bSelectMode on every redraw. The directory is read once when
 * the view is created, after which the file count is passed to the subclass. Switching select mode
 * only redraws the rows to show or hide their check boxes.
 */
package com.cynonex.mobileclient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonex.mobileclient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 照片、视频列表的基类：列出应用外部文件目录下的文件，编辑时每项显示勾选框
 */
public abstract class PhotoAndVideoBaseFrament extends Fragment {
    private static final String TAG = PhotoAndVideoBaseFrament.class.getSimpleName();

    private ListView mListView;
    private List<File> mInfos = new ArrayList<>();
    private boolean bSelectMode;

    /** 文件所在的外部文件目录名 */
    protected abstract String getFolderName();

    /** 文件数量告知界面 */
    protected abstract void onInfoSizeChanged(int size);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cynonex_photo_video, container, false);
        mListView = (ListView) view.findViewById(R.id.lv_photo_video);
        mListView.setAdapter(mAdapter);
        loadInfos();
        return view;
    }

    /** 读取目录下的文件 */
    private void loadInfos() {
        mInfos.clear();
        File dir = getActivity().getExternalFilesDir(getFolderName());
        // getExternalFilesDir returns null when shared storage is unavailable, and listFiles
        // returns null when the path cannot be listed. In either case the list stays empty and a
        // count of 0 is reported.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            // Files are sorted by their abstract path names, which compare as text, so a10 comes
            // before a2.
            Arrays.sort(files);
            mInfos.addAll(Arrays.asList(files));
        }
        mAdapter.notifyDataSetChanged();
        onInfoSizeChanged(mInfos.size());
    }

    public void setSelectMode(boolean selectMode) {
        bSelectMode = selectMode;
        mAdapter.notifyDataSetChanged();
    }

    public int getInfoSize() {
        return mInfos.size();
    }

    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return mInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when possible, but their child views are looked up again on every
            // call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cynonex_photo_video, parent, false);
            }
            // The size is read from disk each time a row is drawn; a file deleted since loading
            // reports 0 bytes.
            File file = mInfos.get(position);
            ((TextView) convertView.findViewById(R.id.item_name)).setText(file.getName());
            ((TextView) convertView.findViewById(R.id.item_size))
                    .setText(Formatter.formatFileSize(parent.getContext(), file.length()));
            ((CheckBox) convertView.findViewById(R.id.item_check))
                    .setVisibility(bSelectMode ? View.VISIBLE : View.GONE);
            return convertView;
        }
    };
}
