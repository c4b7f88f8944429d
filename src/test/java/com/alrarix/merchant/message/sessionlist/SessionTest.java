/*
 * Drives the buyer-message session list under Robolectric. It starts the test server and signs in
 * a merchant before building SessionActivity, whose setup() runs the start-up lifecycle, then
 * waits for two rows and checks an unread row and a read row. It taps the unread row, checks the
 * extras of the MessageActivity intent, opens that chat with the same intent, and resumes the
 * list. The last wait passes only when the first row's unread dot has gone.
 */
package com.alrarix.merchant.message.sessionlist;

import static com.alrarix.merchant.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.message.messagepage.MessageActivity;
import com.alrarix.merchant.message.messagepage.MessageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void sessionsShowRowsOpenChatAndTurnReadAfterIt() throws Exception {
        TestServer.start();
        SignedIn.merchant();
        ActivityController<SessionActivity> controller = Robolectric.buildActivity(SessionActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Rows arrive after an asynchronous load, so the test waits for exactly two children
        // before reading them by position.
        TestServer.waitFor(() -> list.getChildCount() == 2);

        View unread = list.getChildAt(0);
        assertEquals("王小明", text(unread, R.id.fragment_buyer_message_item_name_tv));
        assertEquals("[图片]", text(unread, R.id.fragment_buyer_message_item_content_tv));
        assertEquals("2024-05-12 10:36:00", text(unread, R.id.fragment_buyer_message_item_time_tv));
        // The dot view is the unread marker: it is VISIBLE on the first session and GONE on the
        // read one.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.fragment_buyer_message_item_dot_view).getVisibility());
        // Only checks that the photo view got some drawable; what the image shows is not asserted.
        assertNotNull(((ImageView) unread.findViewById(R.id.fragment_buyer_message_item_photo_iv)).getDrawable());
        View read = list.getChildAt(1);
        assertEquals("李华", text(read, R.id.fragment_buyer_message_item_name_tv));
        assertEquals("好的，谢谢", text(read, R.id.fragment_buyer_message_item_content_tv));
        assertEquals(View.GONE, read.findViewById(R.id.fragment_buyer_message_item_dot_view).getVisibility());

        // The click is only recorded by the shadow as a started intent; no MessageActivity exists
        // until MessageTest.open builds one from it.
        unread.performClick();
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("session_id"));
        assertEquals("2001", chat.getStringExtra("sender_uid"));
        assertEquals("1001", chat.getStringExtra("receiver_uid"));
        assertEquals("王小明", chat.getStringExtra("username"));

        // Reading the chat marks the session read; the list reloads when it shows again.
        controller.pause();
        // The chat opens with the exact intent the click produced, so it carries the session and
        // user ids asserted just above.
        MessageTest.open(chat);
        controller.resume();
        // Only the first row is polled, and the wait ends when its dot turns GONE after the list
        // resumes.
        TestServer.waitFor(() -> list.getChildAt(0).findViewById(R.id.fragment_buyer_message_item_dot_view).getVisibility() == View.GONE);
    }
}
