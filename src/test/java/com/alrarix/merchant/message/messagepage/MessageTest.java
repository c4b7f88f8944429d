/*
 * Checks MessageActivity, the chat screen, against the API server, with the seed merchant signed
 * in before each test. open builds the chat for session 1 between user 2001 and merchant 1001 and
 * waits until the toolbar's loading layout is gone; adapter and row reach the list's adapter and
 * bind rows even when they are off screen. Tests cover how the four seed messages are typed, sized
 * and scrolled, text sent by the keyboard's send action, refused sends, gallery and camera
 * pictures that go out scaled, and the photo viewer opened from an image.
 */
package com.alrarix.merchant.message.messagepage;

import static com.alrarix.merchant.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alrarix.merchant.MediaStoreStandIn;
import com.alrarix.merchant.Pictures;
import com.alrarix.merchant.R;
import com.alrarix.merchant.SignedIn;
import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.Views;
import com.alrarix.merchant.data.module.Message;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /** Opens the chat the session list starts with INTENT, once its messages are shown. */
    public static MessageActivity open(Intent intent) {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        TestServer.waitFor(() -> activity.getToolbarLoadingLayout().getVisibility() == View.GONE);
        return activity;
    }

    private MessageActivity open() {
        // The extras are those the session list passes; receiver_uid is the uid of the signed-in
        // seed merchant.
        return open(new Intent().putExtra("session_id", "1").putExtra("sender_uid", "2001")
                .putExtra("receiver_uid", "1001").putExtra("username", "王小明"));
    }

    private static MessageListAdapter adapter(Activity activity) {
        return (MessageListAdapter) ((RecyclerView) activity.findViewById(R.id.fragment_chat_interface_recyclerview)).getAdapter();
    }

    /** A row made and bound by the adapter for POSITION. */
    private static RecyclerView.ViewHolder row(Activity activity, int position) {
        return Views.row(activity.findViewById(R.id.fragment_chat_interface_recyclerview), position);
    }

    /**
     * Converts dp to pixels with the device's density, rounded; at density 1.5, dp(100) is 150.
     */
    private static int dp(int dp) {
        return Math.round(dp * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SignedIn.merchant();
    }

    @Test
    public void chatShowsEachSidesRowsSizedImagesAndScrollsToTheLast() {
        MessageActivity chat = open();
        assertEquals("王小明", chat.getTitleView().getText().toString());
        MessageListAdapter adapter = adapter(chat);
        // The seed session holds four messages, in order: user text, merchant text, user image and
        // merchant image.
        assertEquals(4, adapter.getItemCount());
        int[] types = {MessageListAdapter.USER_TEXT, MessageListAdapter.MERCHANT_TEXT, MessageListAdapter.USER_IMAGE, MessageListAdapter.MERCHANT_IMAGE};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
        }
        assertEquals("你好，请问什么时候发货？", text(row(chat, 0).itemView, R.id.chat_user_text_content_tv));
        assertEquals("今天下午就发", text(row(chat, 1).itemView, R.id.chat_business_text_content_tv));
        View wide = row(chat, 2).itemView.findViewById(R.id.chat_user_image_content_photo);
        // The image boxes keep each picture's shape: 160 by 120 dp is 4:3 landscape, and 100 by
        // 200 dp is 1:2 portrait.
        assertEquals(dp(160), wide.getLayoutParams().width);
        assertEquals(dp(120), wide.getLayoutParams().height);
        View tall = row(chat, 3).itemView.findViewById(R.id.chat_business_image_conten_photo);
        assertEquals(dp(100), tall.getLayoutParams().width);
        assertEquals(dp(200), tall.getLayoutParams().height);
        RecyclerView list = chat.findViewById(R.id.fragment_chat_interface_recyclerview);
        // Scrolling to the end happens after layout, so the last visible position is polled until
        // it reaches 3, the last row.
        TestServer.waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == 3);
    }

    @Test
    public void aMessageOfAnotherTypeShowsItsContentAsText() throws Exception {
        // Turning the first seed message into GOODS shows that a type with no row of its own is
        // still drawn as a text row with its content.
        TestServer.start().data("messages").getAsJsonObject().getAsJsonObject("messages").getAsJsonArray("1")
                .get(0).getAsJsonObject().addProperty("message_type", MessageType.GOODS);
        assertEquals("你好，请问什么时候发货？", text(row(open(), 0).itemView, R.id.chat_user_text_content_tv));
    }

    @Test
    public void keyboardSendActionSendsClearsInputAndChatListsItAgain() {
        MessageActivity chat = open();
        EditText input = chat.findViewById(R.id.fragment_chat_interface_content_edit);
        // The spaces around the text are trimmed before sending, as the reopened chat shows.
        input.setText("  下午三点发货 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The list grows to five once the server accepts, and the input is already cleared by
        // then.
        TestServer.waitFor(() -> adapter(chat).getItemCount() == 5);
        assertEquals("", input.getText().toString());
        assertEquals(MessageListAdapter.MERCHANT_TEXT, adapter(chat).getItemViewType(4));

        // Reopening loads the session from the server again, so the fifth message shows the send
        // was stored there.
        MessageListAdapter reopened = adapter(open());
        assertEquals(5, reopened.getItemCount());
        assertEquals("下午三点发货", reopened.messageList.get(4).getContent());
    }

    @Test
    public void refusedTextShowsServersInfoAndAppendsNothing() {
        MessageActivity chat = open();
        ((EditText) chat.findViewById(R.id.fragment_chat_interface_content_edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestServer.waitFor(() -> "消息内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, adapter(chat).getItemCount());
    }

    /**
     * Opens the add-image panel, presses the gallery or camera entry and returns the intent
     * started for a result, which the test then answers.
     */
    private static ShadowActivity.IntentForResult pick(Activity chat, int entry) {
        chat.findViewById(R.id.fragment_chat_interface_add_img).performClick();
        chat.findViewById(entry).performClick();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** The image row appended at POSITION: the 1200x900 picture went out scaled down by the app. */
    private static void assertImageSent(MessageActivity chat, int position) {
        TestServer.waitFor(() -> adapter(chat).getItemCount() == position + 1);
        Message sent = adapter(chat).messageList.get(position);
        assertEquals(MessageListAdapter.MERCHANT_IMAGE, adapter(chat).getItemViewType(position));
        // The content is the upload URL the server returns; the 1200x900 picture went out at
        // 400x300, a third in each direction.
        assertTrue(sent.getContent(), sent.getContent().matches("http://127\\.0\\.0\\.1:\\d+/uploads/msg\\d\\.jpeg"));
        assertEquals(400, sent.getImage_width());
        assertEquals(300, sent.getImage_height());
    }

    /**
     * Native graphics lets Bitmap encoding, decoding and pixel reads work on real picture data.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryAndCameraPicturesAreScaledSentAndAppended() throws Exception {
        MessageActivity chat = open();
        // A file that is not a picture is answered first; nothing is appended, so the list stays
        // at four.
        ShadowActivity.IntentForResult broken = pick(chat, R.id.fragment_chat_interface_tv_photo);
        File text = new File(chat.getCacheDir(), "broken.png");
        Files.write(text.toPath(), "not a picture".getBytes());
        shadowOf(chat).receiveResult(broken.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals(4, adapter(chat).getItemCount());
        ShadowActivity.IntentForResult gallery = pick(chat, R.id.fragment_chat_interface_tv_photo);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = Pictures.write(new File(chat.getCacheDir(), "picked.png"), 1200, 900, Color.BLUE);
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertImageSent(chat, 4);

        // The camera path needs mounted external storage and a media store provider that answers
        // with the app's own file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaStoreStandIn.install();
        ShadowActivity.IntentForResult camera = pick(chat, R.id.fragment_chat_interface_tv_take_picture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera: it writes the picture to the file named in EXTRA_OUTPUT, and
        // the result carries no data.
        Pictures.write(new File(output.getPath()), 1200, 900, Color.BLUE);
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertImageSent(chat, 5);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingAnImageOpensItsPhotoThatClosesOnTap() {
        MessageActivity chat = open();
        // Row 3 is the merchant's image; clicking it starts MessagePhotoActivity with the message
        // content as IMAGE_PATH.
        row(chat, 3).itemView.findViewById(R.id.chat_business_image_conten_photo).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(MessagePhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(adapter(chat).messageList.get(3).getContent(), viewer.getStringExtra("IMAGE_PATH"));

        MessagePhotoActivity photo = Robolectric.buildActivity(MessagePhotoActivity.class, viewer).setup().get();
        PhotoView photoView = photo.findViewById(R.id.photo_view);
        // The seed picture is orange with a white oval in the middle; the placeholder is not.
        TestServer.waitFor(() -> photoView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photoView.getDrawable()).getBitmap().getPixel(1, 1) == 0xffe07b39);
        // A tap on the photo finishes the viewer.
        photoView.performClick();
        assertTrue(photo.isFinishing());
    }
}
