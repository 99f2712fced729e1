/*
 * Shows a paged list of achievements with pull-to-refresh and load-more. Each load sends PAGE_NUMB
 * and PAGE_SIZE through CynonexHttpManager. The callback raises the page on success and posts a
 * message to mHandler, which finishes the pull indicator for the action held in CURRENT_HANDLER,
 * turns the page into list models and notifies the adapter. The listeners, the callback and the
 * handler share CURRENT_HANDLER, PAGE_NUMB and mAchievementList. The handler uses the views and
 * adapter set in onCreateView, so no response may be handled before that runs.
 */
package com.cynonex.mobileclient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.adapter.HonorAchievementAdapter;
import com.cynonex.mobileclient.application.CynonexApplication;
import com.cynonex.mobileclient.event.Update;
import com.cynonex.mobileclient.manager.CynonexAsyncHttpResponseHandler;
import com.cynonex.mobileclient.manager.CynonexHttpManager;
import com.cynonex.mobileclient.model.HonorAchievementModel;
import com.cynonex.mobileclient.vo.Achievement;
import com.cynonex.mobileclient.vo.AchievementPageInfo;
import com.cynonex.mobileclient.vo.RequestAchievement;
import com.cynonex.mobileclient.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HonorAchievementFragment extends Fragment {
    private static final String TAG = HonorAchievementFragment.class.getSimpleName();

    private PullToRefreshLayout mCynonexAchievementPtrl;
    private ListView mCynonexAchievementList;
    private HonorAchievementAdapter mAdapter = null;
    /**
     * Codes 1 and 2 are message types for mHandler; 3 to 5 are only stored in CURRENT_HANDLER to
     * tell which action the pending response belongs to.
     */
    private final int MSG_CODE_SUCCESS = 1;
    private final int MSG_CODE_FAIL = 2;
    private final int MSG_CODE_REFRESH = 3;
    private final int MSG_CODE_LOAD_MORE = 4;
    private final int MSG_CODE_INIT = 5;
    /**
     * Action whose response is awaited; with MSG_CODE_INIT the handler finishes no indicator and
     * clears nothing.
     */
    private int CURRENT_HANDLER = MSG_CODE_INIT;
    private int PAGE_SIZE = 20;
    /**
     * Next page to request, counted from 1; onSuccess raises it before the handler sees the
     * response.
     */
    private int PAGE_NUMB = 1;
    private List<HonorAchievementModel> mAchievementList = new ArrayList<>();
    private RequestAchievementCallback mAchievementCallback =new RequestAchievementCallback(CynonexApplication.context);
    /**
     * Built with no Looper argument, so it runs on the looper of the thread that creates the
     * fragment; network callbacks reach the views only through this handler.
     */
    private Handler mHandler =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_CODE_SUCCESS:{
                    AchievementPageInfo mResponse = (AchievementPageInfo) msg.obj;
                    // A null body skips everything, including finishing the refresh or load-more
                    // indicator.
                    if (mResponse != null){
                        if (CURRENT_HANDLER == MSG_CODE_REFRESH){
                            // Cleared before fillDatas so a refresh replaces the list, and the
                            // duplicate-page check then has no previous item to compare with.
                            mAchievementList.clear();
                            mCynonexAchievementPtrl.refreshFinish(PullToRefreshLayout.SUCCEED);
                            EventBus.getDefault().post(new Update(true));
                        }else if (CURRENT_HANDLER == MSG_CODE_LOAD_MORE){
                            mCynonexAchievementPtrl.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                            // onSuccess already raised the page, so a short page undoes that:
                            // asking for page 3 and getting 7 items leaves PAGE_NUMB at 3, the
                            // next load-more asks for page 3 again, and fillDatas drops it if its
                            // last id is unchanged.
                            if (mResponse.getAchievementList().size()<PAGE_SIZE){
                                PAGE_NUMB--;
                                Toast.makeText(CynonexApplication.context,"没有更多了",Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(CynonexApplication.context,"加载完成",Toast.LENGTH_SHORT).show();
                            }
                        }
                        // For MSG_CODE_INIT neither branch runs, so the page is appended to
                        // whatever the list already holds.
                        fillDatas(mResponse);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                    break;
                case MSG_CODE_FAIL:{
                    if (CURRENT_HANDLER == MSG_CODE_REFRESH){
                        mCynonexAchievementPtrl.refreshFinish(PullToRefreshLayout.FAIL);
                        // The list still holds the pages loaded before, so load-more goes on
                        // after them rather than from page 1.
                        PAGE_NUMB = mAchievementList.size() / PAGE_SIZE + 1;
                    }else if (CURRENT_HANDLER == MSG_CODE_LOAD_MORE){
                        mCynonexAchievementPtrl.loadmoreFinish(PullToRefreshLayout.FAIL);
                    }
                }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cynonex_honor_achievement_fragment, null);
        mCynonexAchievementPtrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        mCynonexAchievementList = (ListView) view.findViewById(R.id.content_view);
        mAdapter = new HonorAchievementAdapter(getActivity(),mAchievementList);
        mCynonexAchievementList.setAdapter(mAdapter);
        CURRENT_HANDLER = MSG_CODE_INIT;
        mCynonexAchievementPtrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Restarts at page 1; the old items stay on screen until a successful response
                // clears them.
                PAGE_NUMB = 1;
                CURRENT_HANDLER = MSG_CODE_REFRESH;
                loadAchievementData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                CURRENT_HANDLER = MSG_CODE_LOAD_MORE;
                loadAchievementData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume with the page last set, so returning to the screen can append
        // another page. It loads as the first load does, not as a pull that is no longer active.
        CURRENT_HANDLER = MSG_CODE_INIT;
        loadAchievementData();
    }

    /**
     * Sends both values as strings; every result returns through the one shared
     * mAchievementCallback, so overlapping requests are each handled by the action CURRENT_HANDLER
     * holds when they come back.
     */
    private void loadAchievementData() {
        RequestAchievement requestAchievement = new RequestAchievement();
        requestAchievement.put("pageNum", String.valueOf(PAGE_NUMB));
        requestAchievement.put("pageSize", String.valueOf(PAGE_SIZE));
        CynonexHttpManager.requestAchievement(CynonexApplication.context,requestAchievement,mAchievementCallback);

    }

    /**
     * Maps each received Achievement to a HonorAchievementModel and appends it; an empty page adds
     * nothing.
     */
    private void fillDatas(AchievementPageInfo mResponse) {
        List<Achievement> achievementList = mResponse.getAchievementList();
        HonorAchievementModel tempModel = null;
        // Last item already shown, or null when the list is empty.
        if (mAchievementList.size()>=1){
            tempModel = mAchievementList.get(mAchievementList.size()-1);
        }
        if (achievementList.size()>=1){
            Achievement tempAchievement = achievementList.get(achievementList.size()-1);
            // 最后一条与已有数据相同时视为重复页，不再添加
            if (tempModel != null && tempAchievement.getId().equals(tempModel.getId())){
                return;
            }else{
                for (int i=0;i < achievementList.size();i++){
                    HonorAchievementModel data = new HonorAchievementModel();
                    Achievement vo = achievementList.get(i);
                    data.setId(vo.getId());
                    data.setCatalog(vo.getTypeName());
                    data.setIconUrl(vo.getPictureUrl());
                    data.setTitle(vo.getAchieveMedal());
                    data.setContent(vo.getAchieveContent());
                    // Counts are joined to a fixed text suffix, so the model holds display
                    // strings, not numbers.
                    data.setGoldCount(vo.getCoinCnt()+"金币");
                    data.setExperience(vo.getExperience()+"经验");
                    // A zero total skips the division and leaves progress unset on the model.
                    if (vo.getNumber() != 0){
                        // Divides as float so a partial count keeps its share, e.g. 3/5 gives 60.
                        float per = ((float) vo.getAccountNumbe()/vo.getNumber())*100;
                        // The cast truncates, so 2 of 3 gives 66.66 and is stored as 66.
                        data.setProgess((int)per);
                    }

                    mAchievementList.add(data);
                }
            }
        }
    }
    /**
     * Inner class, so it changes the fragment's PAGE_NUMB and posts to its mHandler.
     */
    private class RequestAchievementCallback extends CynonexAsyncHttpResponseHandler<AchievementPageInfo>{

        public RequestAchievementCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(int statusCode, AchievementPageInfo responseBody) {
            // Raised here, before posting, so the page number moves on even when the response body
            // is null.
            PAGE_NUMB++;
            Log.e("callback","onResponseSuccess");
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_CODE_SUCCESS;
            msg.obj = responseBody;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onFailure(int statusCode, String responseBody) {
            Log.e("callback", "onResponseFailure");
            Message msg = mHandler.obtainMessage();
            msg.what = MSG_CODE_FAIL;
            mHandler.sendMessage(msg);
        }
    }
}
