/*
 * Builds the live-list activity under Robolectric and checks that its RecyclerView is bound to a
 * MyZhiboAdapter with no items. It then clicks the submit button and checks that the next activity
 * started is SubmitLiveActivity.
 */
package com.alrarix.merchant.zhibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.zhibo.adapter.MyZhiboAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyZhiboActivityTest {

    @Test
    public void listShowsPresentersLivesAndSubmitOpensSubmitScreen() {
        MyZhiboActivity activity = Robolectric.buildActivity(MyZhiboActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle);
        assertTrue(list.getAdapter() instanceof MyZhiboAdapter);
        // No call loads lives: the presenter holds an empty list.
        assertEquals(0, list.getAdapter().getItemCount());
        // Zero children shows that the layout pass drew no rows, beyond the adapter reporting
        // none.
        assertEquals(0, list.getChildCount());

        activity.findViewById(R.id.go_sub_zb_tv).performClick();
        assertEquals(SubmitLiveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
