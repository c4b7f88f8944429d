/*
 * Tests the reminder list. The first test loads three reminders from the stub server and checks
 * that unread ones carry a red prefix. It then taps each unread row, checks that the row opens its
 * order, and checks that after a resume the tapped rows are no longer red. The second test saves a
 * merchant uid the server refuses and waits for the refusal toast. The list field is assigned in
 * the first test and read through row(), so row() can be called only after that assignment.
 */
package com.alrarix.merchant.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.Views;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.order.detail.OrderDetailActivity;
import com.alrarix.merchant.util.MerchantInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Reminder list of the screen under test; row() reads it.
     */
    private RecyclerView list;

    @Test
    public void remindersShowAndATapReadsOneAndOpensItsOrder() throws Exception {
        TestServer.start();
        SignedIn.merchant();
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class).setup();
        ReminderActivity activity = controller.get();
        list = activity.findViewById(R.id.reminder_fragment_recyclerview);
        // Three items is the sign that the first reply has been bound.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Newest first: a read one (order 109), then the unread earn order 501 and order 101.
        assertEquals(new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date(1796968800000L)),
                Views.text(row(1), R.id.reminder_list_item_time_tv));
        assertEquals("[催单提醒]买家催您尽快发货", content(row(1)).toString());
        // Only the already-read first row lacks the red prefix.
        boolean[] red = {false, true, true};
        for (int i = 0; i < red.length; i++) {
            assertEquals(red[i], isRed(content(row(i))));
        }

        String[][] taps = {{"getKzOrders", "501"}, {"OrderManage", "101"}};
        for (int i = 0; i < taps.length; i++) {
            row(i + 1).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(taps[i][0], detail.getStringExtra("orderType"));
            assertEquals(taps[i][1], detail.getStringExtra("orderId"));
            // Waiting for the loading layout to hide lets the request from this tap finish before
            // the next tap.
            TestServer.waitFor(() -> activity.getToolbarLoadingLayout().getVisibility() == View.GONE);
        }
        // Both tapped rows lose their red prefix only after pause and resume, so the read state is
        // fetched again on resume.
        controller.pause().resume();
        TestServer.waitFor(() -> !isRed(content(row(1))) && !isRed(content(row(2))));
    }

    @Test
    public void aRefusedListShowsTheServersReason() throws Exception {
        TestServer.start();
        Merchant merchant = SignedIn.merchant();
        // A uid the stub has no merchant for, stored as the login, makes the list request fail,
        // and the server's reason is shown in a toast.
        merchant.setUid("1999");
        MerchantInfoUtil.saveMerchantInfo(RuntimeEnvironment.getApplication(), merchant);
        Robolectric.buildActivity(ReminderActivity.class).setup();
        TestServer.waitFor(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private View row(int position) {
        return Views.row(list, position).itemView;
    }

    private static CharSequence content(View row) {
        return ((TextView) row.findViewById(R.id.reminder_list_item_content_tv)).getText();
    }

    /** Whether the prefix [催单提醒] is red. */
    private static boolean isRed(CharSequence text) {
        // Text without spans has no colour, so it counts as not red.
        if (!(text instanceof Spanned)) {
            return false;
        }
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one foreground span, opaque red, ending at 6, the length of the bracketed
        // prefix; a second span or a span over the whole text fails.
        return spans.length == 1 && spans[0].getForegroundColor() == 0xFFFF0000 && ((Spanned) text).getSpanEnd(spans[0]) == 6;
    }
}
