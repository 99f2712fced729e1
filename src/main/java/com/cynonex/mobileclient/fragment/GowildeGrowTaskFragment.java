/*
 * Loads the growth task list over HTTP into a plain ListView of text lines, sending a new request
 * each time the page is made visible. Results go into mTasks, the list the adapter wraps, and the
 * adapter is notified only when it already exists. An optional listener hears start before each
 * request and finish after success or failure.
 */
package com.cynonex.mobileclient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynonex.mobileclient.application.CynonexApplication;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.model.GrowTaskEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长任务列表；切到这一页时加载
 */
public class GowildeGrowTaskFragment extends Fragment {

    private static final String TAG = GowildeGrowTaskFragment.class.getSimpleName();
    private OnFreshLinsenter mOnFreshLinsenter;
    private final List<String> mTasks = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /** 每次加载开始和结束时回调 */
    public interface OnFreshLinsenter {
        void start();

        void finish();
    }

    public void setOnFreshLinsenter(OnFreshLinsenter onFreshLinsenter) {
        mOnFreshLinsenter = onFreshLinsenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mTasks);
        listView.setAdapter(mAdapter);
        return listView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, which is why the callback checks the adapter
        // for null. Every time the page turns visible a new request is sent, even if an earlier
        // one has not returned.
        if (isVisibleToUser) {
            refreshData();
        }
    }

    /** 重新获取成长任务 */
    public void refreshData() {
        if (mOnFreshLinsenter != null) {
            mOnFreshLinsenter.start();
        }
        CynonexHttpManager.requestGrowTask(CynonexApplication.context,
                new CynonexAsyncHttpResponseHandler<List<GrowTaskEntry>>(CynonexApplication.context) {
            @Override
            public void onSuccess(int statusCode, List<GrowTaskEntry> responseBody) {
                // Each entry becomes one line. Type Chat, content Talk 5 times, surplus 2 and
                // experience 30 give "Chat  Talk 5 times  2  30经验".
                mTasks.clear();
                for (GrowTaskEntry task : responseBody) {
                    // 类型  内容  状态  经验
                    mTasks.add(task.typeName + "  " + task.achieveContent + "  " + task.surplus + "  "
                            + task.experience + "经验");
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                finishLoad();
            }

            @Override
            public void onFailure(int statusCode, String responseBody) {
                // A failed request leaves the earlier lines in place and only ends the loading
                // state.
                finishLoad();
            }
        });
    }

    private void finishLoad() {
        if (mOnFreshLinsenter != null) {
            mOnFreshLinsenter.finish();
        }
    }
}
