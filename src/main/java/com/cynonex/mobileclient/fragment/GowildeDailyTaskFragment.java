/*
 * Loads the daily task list over HTTP and shows each task as one text line in a plain ListView.
 * mTasks is the single list behind the adapter, and the adapter is notified only once it exists.
 * An optional listener is told start before each request and finish after either outcome.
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
import com.cynonex.mobileclient.vo.DaliyTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日任务列表；refreshData 可在界面建好之前调用，结果存下来，界面建好后显示
 */
public class GowildeDailyTaskFragment extends Fragment {

    private static final String TAG = GowildeDailyTaskFragment.class.getSimpleName();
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

    /** 重新获取每日任务 */
    public void refreshData() {
        if (mOnFreshLinsenter != null) {
            mOnFreshLinsenter.start();
        }
        // The request uses the application context, so it does not depend on this fragment being
        // attached to an activity.
        CynonexHttpManager.requestDailyTask(CynonexApplication.context,
                new CynonexAsyncHttpResponseHandler<List<DaliyTask>>(CynonexApplication.context) {
            @Override
            public void onSuccess(int statusCode, List<DaliyTask> responseBody) {
                // Old lines are replaced rather than appended to. A task named Sign in, 1 of 3
                // done, with 10 experience and 5 coins, becomes "Sign in  1/3  10  5金币".
                mTasks.clear();
                for (DaliyTask task : responseBody) {
                    // 名称  已完成/要完成  经验  金币
                    mTasks.add(task.name + "  " + task.accountCount + "/" + task.count + "  "
                            + task.experience + "  " + task.coinCnt + "金币");
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                finishLoad();
            }

            @Override
            public void onFailure(int statusCode, String responseBody) {
                // On failure the previous lines stay on screen; the only effect is that the
                // listener is told loading ended.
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
