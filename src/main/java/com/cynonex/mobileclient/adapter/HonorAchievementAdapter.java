/*
 * Binds a list of achievement models to rows of one layout. The list is read by reference, so a
 * caller that changes it must call notifyDataSetChanged itself. Each row's views are looked up
 * once when the row is inflated and kept in a holder stored as the view's tag. That holder is
 * refilled from the model at the current position whenever the list reuses the row.
 */
package com.cynonex.mobileclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.model.HonorAchievementModel;
import com.cynonex.mobileclient.utils.ImageUtils;

import java.util.List;

/**
 * 荣誉成就列表：图标、类别、勋章、内容、奖励和进度
 */
public class HonorAchievementAdapter extends BaseAdapter {

    private static final String TAG = HonorAchievementAdapter.class.getSimpleName();
    private final Context mContext;
    private final List<HonorAchievementModel> mList;

    public HonorAchievementAdapter(Context context, List<HonorAchievementModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HonorAchievementModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions and change when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so a new one is inflated against parent
        // without being attached to it. Otherwise the holder saved in its tag is taken back and no
        // lookups are repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cynonex_honor_achievement_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HonorAchievementModel model = mList.get(position);
        if (!TextUtils.isEmpty(model.getIconUrl())) {
            ImageUtils.getInstance().displayNetImage(holder.mIcon, model.getIconUrl());
        }
        holder.mCatalog.setText(model.getCatalog());
        holder.mTitle.setText(model.getTitle());
        holder.mContent.setText(model.getContent());
        // Gold and experience share one text view separated by two spaces, so 50 gold and 10
        // experience show as "50  10".
        holder.mReward.setText(model.getGoldCount() + "  " + model.getExperience());
        holder.mProgress.setProgress(model.getProgess());
        return convertView;
    }

    /**
     * Caches the six child views of one row so rebinding skips findViewById.
     */
    private static class ViewHolder {
        final ImageView mIcon;
        final TextView mCatalog;
        final TextView mTitle;
        final TextView mContent;
        final TextView mReward;
        final ProgressBar mProgress;

        ViewHolder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.honor_icon);
            mCatalog = (TextView) view.findViewById(R.id.honor_catalog);
            mTitle = (TextView) view.findViewById(R.id.honor_title);
            mContent = (TextView) view.findViewById(R.id.honor_content);
            mReward = (TextView) view.findViewById(R.id.honor_reward);
            mProgress = (ProgressBar) view.findViewById(R.id.honor_progress);
        }
    }
}
