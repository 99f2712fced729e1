/*
 * Tells a pull-to-refresh container whether this RecyclerView sits at its top or its bottom edge.
 * canPullDown and canPullUp (through isLastView) both read the current adapter and layout manager
 * on each call. With either one missing the answer is false, and with an empty adapter it is true,
 * so an empty list can still be pulled in both directions. Otherwise the first or last adapter
 * position must be completely visible according to a LinearLayoutManager, and any other kind of
 * layout manager yields false.
 */
package com.cynonex.mobileclient.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullableRecyclerView extends RecyclerView implements Pullable {
    private static final String TAG = PullableRecyclerView.class.getSimpleName();
    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        boolean canPullDown = false;
        LayoutManager manager = getLayoutManager();
        // With no adapter or no layout manager there is no position to check, so pulling stays
        // disabled.
        if (getAdapter() == null || manager == null) {
            canPullDown = false;
        } else {
            // An empty list counts as being at the top.
            if (getAdapter().getItemCount() == 0) {
                canPullDown = true;
            } else {
                //如果首个元素位置为0,则认为已经到达头部
                int firstVisiblePos = 0;
                // Only position 0 fully in view allows the pull. A partly hidden first row gives
                // 1, or RecyclerView.NO_POSITION (-1) when no row is fully visible, and both keep
                // the result false.
                if (manager instanceof LinearLayoutManager) {
                    int tmpPos = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                    if(firstVisiblePos == tmpPos) {
                        canPullDown = true;
                    }
                } else if(manager instanceof GridLayoutManager) {
                    int tmpPos = ((GridLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                    if(firstVisiblePos == tmpPos) {
                        canPullDown = true;
                    }
                }
            }
        }
        return canPullDown;
    }

    /**
     * Pull-up is allowed exactly when isLastView finds the end of the list fully visible.
     */
    @Override
    public boolean canPullUp() {
        return isLastView();
    }


    /**
     * Checks whether the last adapter position is completely visible. For 10 items lastItemPos is
     * 9, so only findLastCompletelyVisibleItemPosition() returning 9 gives true. An empty adapter
     * gives true, and a missing adapter or manager gives false.
     */
    public boolean isLastView() {
        boolean canPullUp = false;
        LayoutManager manager = getLayoutManager();
        if (getAdapter() == null || manager == null) {
            canPullUp = false;
        } else {
            final int count = getAdapter().getItemCount();
            if (count == 0) {
                canPullUp = true;
            } else {
                int lastItemPos = count - 1;
                if (manager instanceof LinearLayoutManager) {
                    int lastCompletelyVisiblePos = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                    if(lastItemPos == lastCompletelyVisiblePos) {
                        canPullUp = true;
                    }
                } else if(manager instanceof GridLayoutManager) {
                    int lastCompletelyVisiblePos = ((GridLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                    if(lastItemPos == lastCompletelyVisiblePos) {
                        canPullUp = true;
                    }
                }

            }
        }
        return canPullUp;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }
}
