/*
 * Vertical container that shifts a header, the content and a footer by the current pull distance,
 * giving pull-to-refresh at the top and load-more at the bottom. dispatchTouchEvent turns finger
 * movement into mPullDownY or mPullUpY, changeState updates the header and footer widgets, and
 * onLayout stacks the three children at the summed offset. Releasing past the header or footer
 * height fires the listener and holds the panel open until the caller calls refreshFinish or
 * loadmoreFinish. Those show the result and post mHide, which resets both distances and the state
 * after HIDE_DELAY.
 */
package com.cynonex.mobileclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynonex.mobileclient.R;

/**
 * 下拉刷新、上拉加载更多的布局。三个子 View 依次为：头部（head_view）、内容、加载更多（loadmore_view）。
 * 内容是 Pullable 时由它判断能否拉动，否则看它能否再向上/向下滚动。
 */
public class PullToRefreshLayout extends ViewGroup {

    private static final String TAG = PullToRefreshLayout.class.getSimpleName();
    /** refreshFinish / loadmoreFinish 的结果：成功 */
    public static final int SUCCEED = 0;
    /** refreshFinish / loadmoreFinish 的结果：失败 */
    public static final int FAIL = 1;
    /**
     * INIT is idle or pulled short of the threshold, RELEASE_TO_* is past it, REFRESHING and
     * LOADING wait for the caller, and DONE shows the result until mHide runs.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;
    /** 手指移动距离与拉动距离之比 */
    private static final float RATIO = 2f;
    /** 结果显示多久后收起（毫秒） */
    private static final long HIDE_DELAY = 1000;

    private int mState = INIT;
    private OnRefreshListener mListener;
    /**
     * Y of the previous touch event, so each ACTION_MOVE adds only the change since the last one.
     */
    private float mLastY;
    /** 下拉距离（>=0） */
    private float mPullDownY;
    /** 上拉距离（<=0） */
    private float mPullUpY;

    private View mHeadView;
    private View mContentView;
    private View mLoadmoreView;
    private View mPullView;
    private View mRefreshingView;
    private ImageView mStateImageView;
    private TextView mStateTextView;
    private View mPullUpView;
    private View mLoadingView;
    private ImageView mLoadStateImageView;
    private TextView mLoadStateTextView;

    /**
     * Posted by finish(); it clears both distances and returns to INIT, and requestLayout moves
     * the children back to offset 0.
     */
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            mPullDownY = 0;
            mPullUpY = 0;
            changeState(INIT);
            requestLayout();
        }
    };

    public interface OnRefreshListener {
        /** 下拉刷新 */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /** 上拉加载更多 */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the XML must declare head, content and loadmore as the
        // first three children in that order; the icon and state ids must exist inside head and
        // loadmore for changeState to work.
        mHeadView = getChildAt(0);
        mContentView = getChildAt(1);
        mLoadmoreView = getChildAt(2);
        mPullView = mHeadView.findViewById(R.id.pull_icon);
        mRefreshingView = mHeadView.findViewById(R.id.refreshing_icon);
        mStateImageView = (ImageView) mHeadView.findViewById(R.id.state_iv);
        mStateTextView = (TextView) mHeadView.findViewById(R.id.state_tv);
        mPullUpView = mLoadmoreView.findViewById(R.id.pullup_icon);
        mLoadingView = mLoadmoreView.findViewById(R.id.loading_icon);
        mLoadStateImageView = (ImageView) mLoadmoreView.findViewById(R.id.loadstate_iv);
        mLoadStateTextView = (TextView) mLoadmoreView.findViewById(R.id.loadstate_tv);
        // INIT sets the starting icon visibility and texts in both the header and the footer.
        changeState(INIT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures the children with the parent's specs; onLayout then places each at its measured
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The move logic lets at most one distance be non-zero, so offset either shifts down to
        // reveal the header or up to reveal the footer. Example: a 60 px header with mPullDownY 60
        // puts the header at 0..60 and the content from 60.
        int offset = (int) (mPullDownY + mPullUpY);
        int contentBottom = offset + mContentView.getMeasuredHeight();
        mHeadView.layout(0, offset - mHeadView.getMeasuredHeight(), mHeadView.getMeasuredWidth(), offset);
        mContentView.layout(0, offset, mContentView.getMeasuredWidth(), contentBottom);
        mLoadmoreView.layout(0, contentBottom, mLoadmoreView.getMeasuredWidth(),
                contentBottom + mLoadmoreView.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While refreshing, loading or showing a result, touches go straight to the children with
        // no pull tracking.
        if (mState == REFRESHING || mState == LOADING || mState == DONE) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Finger travel is divided by RATIO, so moving 100 px down adds 50 px of pull.
                float dy = (ev.getY() - mLastY) / RATIO;
                mLastY = ev.getY();
                // An existing pull-down continues in either direction. A new one starts only when
                // there is no pull-up, the finger moves down and the content is at its top.
                // Math.max stops the pull at zero when the finger reverses.
                if (mPullDownY > 0 || (mPullUpY == 0 && dy > 0 && canPullDown())) {
                    mPullDownY = Math.max(0, mPullDownY + dy);
                    // The threshold is the header's measured height: with a 60 px header, 120 px
                    // of finger travel reaches RELEASE_TO_REFRESH, and dropping below it returns
                    // to INIT.
                    changeState(mPullDownY >= mHeadView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
                } else if (mPullUpY < 0 || (dy < 0 && canPullUp())) {
                    mPullUpY = Math.min(0, mPullUpY + dy);
                    // Same rule for the footer, with the distance kept at or below zero.
                    changeState(-mPullUpY >= mLoadmoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
                } else {
                    // No pull in progress and none possible, so the move passes to the children
                    // unchanged.
                    break;
                }
                requestLayout();
                // Consuming the move keeps the content from scrolling while the panel is dragged.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap or scroll without any pull passes through untouched.
                if (mPullDownY == 0 && mPullUpY == 0) {
                    break;
                }
                if (mState == RELEASE_TO_REFRESH) {
                    // 停在头部高度，刷新完再收起
                    mPullDownY = mHeadView.getMeasuredHeight();
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mState == RELEASE_TO_LOAD) {
                    // Holds the footer fully visible while the listener loads more.
                    mPullUpY = -mLoadmoreView.getMeasuredHeight();
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else {
                    // Released short of the threshold, so the panel snaps back.
                    mPullDownY = 0;
                    mPullUpY = 0;
                }
                requestLayout();
                // 拉动过，内容不再当作点击处理
                ev.setAction(MotionEvent.ACTION_CANCEL);
                break;
            default:
                break;
        }
        // Every event still reaches the children, including the rewritten cancel after a pull.
        return super.dispatchTouchEvent(ev);
    }

    /** 刷新结束，refreshResult 为 SUCCEED 或 FAIL；显示结果后收起头部 */
    public void refreshFinish(int refreshResult) {
        // Swaps the spinner for the result icon and text; the header stays open until the delayed
        // hide.
        mRefreshingView.setVisibility(View.GONE);
        mStateImageView.setVisibility(View.VISIBLE);
        mStateImageView.setImageResource(refreshResult == SUCCEED
                ? R.drawable.cynonex_refresh_succeed : R.drawable.cynonex_refresh_failed);
        mStateTextView.setText(refreshResult == SUCCEED ? R.string.cynonex_refresh_succeed : R.string.cynonex_refresh_fail);
        finish();
    }

    /** 加载更多结束，refreshResult 为 SUCCEED 或 FAIL；显示结果后收起底部 */
    public void loadmoreFinish(int refreshResult) {
        // Same as refreshFinish, applied to the footer widgets.
        mLoadingView.setVisibility(View.GONE);
        mLoadStateImageView.setVisibility(View.VISIBLE);
        mLoadStateImageView.setImageResource(refreshResult == SUCCEED
                ? R.drawable.cynonex_refresh_succeed : R.drawable.cynonex_refresh_failed);
        mLoadStateTextView.setText(refreshResult == SUCCEED ? R.string.cynonex_load_succeed : R.string.cynonex_load_fail);
        finish();
    }

    private void finish() {
        // DONE stops pull handling in dispatchTouchEvent while the result is shown.
        mState = DONE;
        // Removing first keeps at most one hide pending, so two quick finish calls reset the panel
        // HIDE_DELAY after the later one.
        removeCallbacks(mHide);
        postDelayed(mHide, HIDE_DELAY);
    }

    private boolean canPullDown() {
        // Without Pullable, canScrollVertically(-1) returning false means the content is at its
        // top, so a pull-down may start.
        return mContentView instanceof Pullable ? ((Pullable) mContentView).canPullDown()
                : !mContentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        // Direction 1 checks scrolling toward the bottom; false means the content is already at
        // its end.
        return mContentView instanceof Pullable ? ((Pullable) mContentView).canPullUp()
                : !mContentView.canScrollVertically(1);
    }

    private void changeState(int state) {
        mState = state;
        switch (state) {
            // INIT resets both the header and the footer; the other states only change the side
            // they belong to.
            case INIT:
                mPullView.setVisibility(View.VISIBLE);
                mRefreshingView.setVisibility(View.GONE);
                mStateImageView.setVisibility(View.GONE);
                mStateTextView.setText(R.string.cynonex_pull_to_refresh);
                mPullUpView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mLoadStateImageView.setVisibility(View.GONE);
                mLoadStateTextView.setText(R.string.cynonex_pullup_to_load);
                break;
            case RELEASE_TO_REFRESH:
                mStateTextView.setText(R.string.cynonex_release_to_refresh);
                break;
            case REFRESHING:
                mPullView.setVisibility(View.GONE);
                mRefreshingView.setVisibility(View.VISIBLE);
                mStateTextView.setText(R.string.cynonex_refreshing);
                break;
            case RELEASE_TO_LOAD:
                mLoadStateTextView.setText(R.string.cynonex_release_to_load);
                break;
            case LOADING:
                mPullUpView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadStateTextView.setText(R.string.cynonex_loading_more);
                break;
            // DONE and unknown values only set mState, leaving the result text shown by the finish
            // methods.
            default:
                break;
        }
    }
}
