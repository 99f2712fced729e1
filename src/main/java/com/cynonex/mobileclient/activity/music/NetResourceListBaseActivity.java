/*
 * Base for paged list screens, whose subclasses fetch page n in loadInfo and report back through
 * onLoadSuccess or onLoadFailure. loadData and each pull-down request page 1, and each pull-up
 * requests mPageNum + 1. Two flags record which gesture started the request, so the result is
 * finished on the matching pull indicator and is either appended or replaces the list. A tip view
 * from the subclass is placed at child index 1 of the root view.
 */
package com.cynonex.mobileclient.activity.music;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexHasTitileActivity;
import com.cynonex.mobileclient.model.BaseNetResourceInfo;
import com.cynonex.mobileclient.widget.PullToRefreshLayout;
import com.cynonex.mobileclient.widget.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络资源（歌、故事专辑）分页列表的基类：顶栏标题、列表上方的提示、下拉刷新第 1 页、上拉加载下一页。
 * 子类在 loadInfo 里请求，结果交给 onLoadSuccess / onLoadFailure。
 */
public abstract class NetResourceListBaseActivity extends CynonexHasTitileActivity {

    private static final String TAG = NetResourceListBaseActivity.class.getSimpleName();
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mPullLayout;
    @Bind(R.id.content_view)
    PullableRecyclerView mRecyclerView;

    private final List<BaseNetResourceInfo> mList = new ArrayList<>();
    /** 已加载到第几页 */
    private int mPageNum = 1;
    /**
     * Set by the gesture callbacks and cleared in finishPull; when neither flag is set, as after
     * loadData, a result is treated as a fresh first page.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** 顶栏标题 */
    public abstract String getToobarTitle();

    /** 放在列表上方的提示 */
    public abstract View getTipView();

    /** 请求第 pageNum 页（从 1 开始） */
    public abstract void loadInfo(int pageNum);

    @Override
    protected void initEvent() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPullLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mRefreshing = true;
                loadInfo(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                mLoadingMore = true;
                loadInfo(mPageNum + 1);
            }
        });
    }

    @Override
    protected void initView() {
        setTitle(getToobarTitle());
        // 顶栏之后、内容之前
        getRootView().addView(getTipView(), 1);
    }

    @Override
    protected void loadData() {
        loadInfo(1);
    }

    /** 加载更多时追加（空页不算一页），否则换成第 1 页 */
    public void onLoadSuccess(List<BaseNetResourceInfo> list) {
        if (mLoadingMore) {
            if (list != null && !list.isEmpty()) {
                mPageNum++;
                mList.addAll(list);
            }
        } else {
            // The refresh or initial-load branch: after pages 1 to 3 are loaded, for example, a
            // refresh resets the count to 1 and drops the items of pages 2 and 3.
            mPageNum = 1;
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        mAdapter.notifyDataSetChanged();
        finishPull(PullToRefreshLayout.SUCCEED);
    }

    public void onLoadFailure() {
        finishPull(PullToRefreshLayout.FAIL);
    }

    /**
     * Only the indicator of the gesture that started the request is closed, and both flags are
     * then cleared so the next result is not routed wrongly.
     */
    private void finishPull(int result) {
        if (mRefreshing) {
            mPullLayout.refreshFinish(result);
        }
        if (mLoadingMore) {
            mPullLayout.loadmoreFinish(result);
        }
        mRefreshing = false;
        mLoadingMore = false;
    }

    /**
     * A field initializer runs at construction, before initEvent, so this adapter is set even
     * though it is declared below that method.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cynonex_net_resource_item, parent, false);
            // Each row's root view is cast to TextView in onBindViewHolder, so the item layout
            // must have a TextView as its root.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseNetResourceInfo info = mList.get(position);
            // 歌有 title，故事专辑有 albumName
            ((TextView) holder.itemView).setText(TextUtils.isEmpty(info.title) ? info.albumName : info.title);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    };
}
