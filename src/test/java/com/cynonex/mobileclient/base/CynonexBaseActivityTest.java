/*
 * Checks, under Robolectric, the contract of the base no-title screen through a small subclass
 * whose layout is only the toolbar view. The subclass adds to a string in each init hook, so a
 * test can read which hooks setup ran and in what order. The other test drives the toolbar's
 * title, action text, action listener and back button on the inflated screen.
 */
package com.cynonex.mobileclient.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.activity.base.CynonexNoTitileActivity;
import com.cynonex.mobileclient.widget.MyToolBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CynonexBaseActivityTest {

    /** a screen whose layout is just the toolbar; records the hook order */
    public static class ToolbarActivity extends CynonexNoTitileActivity {
        /**
         * Grows as hooks run, so after setup the value shows both which hooks were called and
         * their order.
         */
        String order = "";

        @Override
        public int getLayout() {
            return R.layout.view_cynonex_toolbar;
        }

        @Override
        protected void initData() {
            order += "data,";
        }

        @Override
        protected void initEvent() {
            order += "event,";
        }

        @Override
        protected void initView() {
            order += "view";
        }
    }

    @Test
    public void hooksRunInOrderAndFinishEventClosesScreen() {
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        assertEquals("data,event,view", activity.order);
        // A plain "finish" string posted on the default EventBus must end the screen, so the
        // activity is already subscribed to the bus when setup returns.
        EventBus.getDefault().post("finish");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarShowsTitleAndActionAndBackFinishes() {
        ToolbarActivity activity = Robolectric.buildActivity(ToolbarActivity.class).setup().get();
        MyToolBar toolBar = (MyToolBar) activity.findViewById(R.id.view_toolbar);
        toolBar.setTitle("标题");
        // The action text is set before the visibility check below, which expects the action view
        // to be VISIBLE.
        toolBar.setActionStr(R.string.loading);
        // A one-element array lets the lambda record the click, since it cannot assign a local
        // boolean.
        final boolean[] clicked = {false};
        toolBar.setActionListener(v -> clicked[0] = true);
        TextView action = (TextView) activity.findViewById(R.id.toolbar_action);
        assertEquals("标题", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        assertTrue(clicked[0]);
        // The back button is expected to finish the screen.
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
