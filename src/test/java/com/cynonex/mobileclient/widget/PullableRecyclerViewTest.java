/*
 * Checks when PullableRecyclerView allows a pull down or a pull up. It lays out fixed-height rows
 * in a fixed window, scrolls to the top, middle and end, and reads both flags each time. An empty
 * list must allow both pulls.
 */
package com.cynonex.mobileclient.widget;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullableRecyclerViewTest {

    /** 20 rows of 50 px in a 300 px window, or none */
    private static PullableRecyclerView list(final int count) {
        // Never attached to a window, so every measure and layout is done by hand.
        PullableRecyclerView view = new PullableRecyclerView(RuntimeEnvironment.getApplication());
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Six 50 px rows fill the 300 px window, so 20 rows overflow and the list can
                // scroll.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        layout(view);
        return view;
    }

    private static void layout(View view) {
        // Exactly 100 × 300 px.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 300);
    }

    private static String pulls(PullableRecyclerView view, int position) {
        // scrollToPosition only asks for the scroll; the layout after it moves the rows.
        view.scrollToPosition(position);
        layout(view);
        // Gives "down/up", for example "true/false" at the top.
        return view.canPullDown() + "/" + view.canPullUp();
    }

    @Test
    public void pullsAllowedAtTheEdgesOnlyAndBothWhenEmpty() {
        PullableRecyclerView view = list(20);
        assertEquals("top", "true/false", pulls(view, 0));
        assertEquals("middle", "false/false", pulls(view, 10));
        assertEquals("end", "false/true", pulls(view, 19));
        assertEquals("empty", "true/true", pulls(list(0), 0));
    }
}
