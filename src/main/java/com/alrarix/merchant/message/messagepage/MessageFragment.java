/*
 * Shows a chat conversation and collects new text or image messages for the presenter. The
 * fragment owns the message list and gives that same list instance to MessageListAdapter, so
 * presenter callbacks change it in place and then notify the adapter. Text comes from the input
 * box's editor action. Images come from the gallery picker or the camera through onActivityResult,
 * where the result is turned into a file path. Both leave through sendMessage with type "0" for
 * text or "1" for image, and sent messages come back through onSendMessageBack. The host must be
 * MessageActivity, whose toolbar shows the loading state while requests run.
 */
package com.alrarix.merchant.message.messagepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.util.Uri2FilePath;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageFragment extends Fragment implements MessageContract.View,View.OnClickListener {

    /**
     * Set through setPresenter, which must happen before onCreateView, because that method calls
     * subscribe on it.
     */
    private MessageContract.Presenter mPresenter;

    private RecyclerView    recyclerView;
    /**
     * Created once in onCreate and shared by reference with the adapter. It is refilled in place
     * and never reassigned, so the adapter always reads the current data.
     */
    private List<Message> messageList;
    private MessageListAdapter adapter;

    private EditText mContentEdit;

    private ImageView mAddImg;

    /**
     * Panel holding the album and camera entries. The add button shows or hides it, the input box
     * hides it on gaining focus, and it is hidden again when an image result arrives.
     */
    private LinearLayout mPhotoLayout;
    private TextView mPhotoTv;
    private TextView mTakePictureTv;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        messageList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.fragment_chat_interface_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);

        adapter = new MessageListAdapter(getContext(), messageList);
        recyclerView.setAdapter(adapter);
        // Keeps the newest message in view when the list's height shrinks; see
        // onLayoutChangeListener.
        recyclerView.addOnLayoutChangeListener(onLayoutChangeListener);

        mContentEdit = (EditText) root.findViewById(R.id.fragment_chat_interface_content_edit);
        mContentEdit.setOnFocusChangeListener(onFocusChangeListener);
        mContentEdit.setOnEditorActionListener(onEditorActionListener);

        mAddImg = (ImageView) root.findViewById(R.id.fragment_chat_interface_add_img);
        mAddImg.setOnClickListener(this);

        mPhotoTv = (TextView) root.findViewById(R.id.fragment_chat_interface_tv_photo);
        mPhotoTv.setOnClickListener(this);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon is given an
        // explicit square size from a dimension resource first.
        Drawable photoDrawable = getResources().getDrawable(R.drawable.chat_photo);
        photoDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.fragment_chat_tv_photo_size), getResources().getDimensionPixelOffset(R.dimen.fragment_chat_tv_photo_size));
        mPhotoTv.setCompoundDrawables(null, photoDrawable, null, null);
        mPhotoTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.fragment_chat_tv_photo_padding));

        mTakePictureTv = (TextView) root.findViewById(R.id.fragment_chat_interface_tv_take_picture);
        mTakePictureTv.setOnClickListener(this);
        Drawable tikePictureDrawable = getResources().getDrawable(R.drawable.chat_photograph);
        tikePictureDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.fragment_chat_tv_photo_size), getResources().getDimensionPixelOffset(R.dimen.fragment_chat_tv_photo_size));
        mTakePictureTv.setCompoundDrawables(null, tikePictureDrawable, null, null);
        mTakePictureTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.fragment_chat_interface_tv_take_picture__padding));

        mPhotoLayout = (LinearLayout)root.findViewById(R.id.activity_chat_interface_photo_layout);

        // Subscribing comes after every view and the adapter are set up, so presenter callbacks
        // can already use recyclerView, adapter and the input box.
        mPresenter.subscribe();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startRequestData(String action) {
        // Only the message list load and the two send actions swap the toolbar title for a loading
        // row. The hint text differs between loading and sending, and any other action leaves the
        // toolbar unchanged.
        if (action.equals("getMessageList")) {
            ((MessageActivity)getActivity()).getTitleView().setVisibility(View.GONE);
            ((MessageActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
            ((MessageActivity)getActivity()).setToolbarLoadingLayoutTitle(getContext().getString(R.string.toolbar_loading_hint));
        } else if (action.equals("sendText") || action.equals("sendImage")) {
            ((MessageActivity)getActivity()).getTitleView().setVisibility(View.GONE);
            ((MessageActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.VISIBLE);
            ((MessageActivity)getActivity()).setToolbarLoadingLayoutTitle(getContext().getString(R.string.sending));
        }
    }

    @Override
    public void finishRequestData(String action, int code, String info) {
        ((MessageActivity)getActivity()).getTitleView().setVisibility(View.VISIBLE);
        ((MessageActivity)getActivity()).getToolbarLoadingLayout().setVisibility(View.GONE);

        // The title is restored and the loading row hidden for every action. A toast follows only
        // when the code is not 200 and info is non-empty, so a 200 code or an empty info stays
        // silent.
        if (code != 200 && !TextUtils.isEmpty(info)) {
            Toast.makeText(getContext(), info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestMessageDataBack(List<Message> messageList) {
        // Clears and refills the shared list instead of assigning the new one, because the adapter
        // holds this exact instance. It then jumps to the last item so the newest message is
        // visible.
        this.messageList.clear();
        this.messageList.addAll(messageList);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onSendMessageBack(Message message) {
        // Appends the returned message and scrolls to it. Only a text message (type "0") clears
        // the input box and removes its focus.
        messageList.add(message);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);

        if(message.getMessage_type().equals(MessageType.TEXT)){
            mContentEdit.setText("");
            mContentEdit.clearFocus();
        }
    }

    View.OnLayoutChangeListener onLayoutChangeListener =new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Fires when the list's bottom edge moves up, meaning its height shrank. The scroll is
            // posted so that it runs after the current layout pass. It is skipped on an empty
            // list, where the last index would be -1.
            if (bottom < oldBottom) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter.getItemCount() > 0) {
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_chat_interface_add_img:
                // While the input box has focus, a tap clears that focus and hides the keyboard,
                // then shows the photo panel 200 ms later through a Handler rather than at once.
                // Without focus, the tap just toggles the panel between visible and gone.
                if (mContentEdit.hasFocus()) {
                    mContentEdit.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mContentEdit.getWindowToken(), 0);

                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mPhotoLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 200);

                } else if (!mContentEdit.hasFocus() && mPhotoLayout.getVisibility() == View.GONE) {
                    mPhotoLayout.setVisibility(View.VISIBLE);
                } else if (!mContentEdit.hasFocus() && mPhotoLayout.getVisibility() == View.VISIBLE) {
                    mPhotoLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.fragment_chat_interface_tv_photo:
                startAlbum();
                break;
            case R.id.fragment_chat_interface_tv_take_picture:
                startCamera();
                break;
            default:
                break;

        }
    }

    View.OnFocusChangeListener onFocusChangeListener =new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus hides the photo panel, so the panel and the typing state are not shown
            // together. Losing focus changes nothing.
            if (hasFocus) {
                mPhotoLayout.setVisibility(View.GONE);
            }
        }
    };

    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the send action sends, and the trimmed text is sent as it is. Returning false
            // leaves the event to the editor's default handling as well.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText(mContentEdit.getText().toString().trim());
            }
            return false;
        }
    };

    private void sendText(String content) {
        // The text type matches the type checks in onSendMessageBack and in the adapter.
        mPresenter.sendMessage(MessageType.TEXT, content);
    }

    /**
     * The request codes let onActivityResult tell a gallery pick (2) from a camera capture (1).
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private String selectedImagePath;

    private void startAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型" 这里我写的是所有类型
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    private static final int PHOTO_REQUEST_CAMERA = 1;
    /**
     * Name of the file the camera was asked to write. startCamera sets it, and onActivityResult
     * reads it back to rebuild the same File.
     */
    private String currentCameraFileName;

    /**
     * True only when external storage reports MEDIA_MOUNTED. Both setting the camera output file
     * and reading it back depend on this.
     */
    private boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only with mounted storage does the intent get EXTRA_OUTPUT. That output is a name of
        // IMG_ plus date and time digits plus .jpg in the external storage root, so the captured
        // image lands at a path known here.
        if (hasSdcard()) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
            currentCameraFileName = dateFormat
                    .format(date) + ".jpg";
            cameraIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), currentCameraFileName)));
        }
        startActivityForResult(cameraIntent, PHOTO_REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery result, the picked content Uri is converted to an absolute file path by
        // Uri2FilePath and sent as an image. A result other than RESULT_OK does nothing and leaves
        // the panel as it was.
        if (requestCode == PHOTO_REQUEST_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                mPhotoLayout.setVisibility(View.GONE);
                Uri uri = data.getData();

                selectedImagePath = Uri2FilePath.getImageAbsolutePath(getActivity(), uri);
                sendImage(selectedImagePath);
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {
            // For a camera result, the photo is read back from the same external-storage file
            // named in startCamera. Storage must be mounted and a name remembered before anything
            // is sent.
            if (hasSdcard()) {
                if (resultCode == Activity.RESULT_OK){
                    mPhotoLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(currentCameraFileName)) {
                        File file = new File(Environment.getExternalStorageDirectory(), currentCameraFileName);
                        Uri uri = Uri.fromFile(file);
                        selectedImagePath = Uri2FilePath.getImageAbsolutePath(getActivity(), uri);
                        sendImage(selectedImagePath);
                    }
                }
            }
        }
    }

    private void sendImage(String path) {
        // An image message's content is the local file path.
        mPresenter.sendMessage(MessageType.IMAGE, path);
    }
}
