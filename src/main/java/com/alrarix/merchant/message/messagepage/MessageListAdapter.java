/*
 * Renders chat messages in a RecyclerView with four row layouts, chosen by who sent each message
 * and whether it is text or image. getItemViewType compares the sender uid with the logged-in
 * merchant's uid from MerchantInfoUtil, and checks the message type ("0" text, "1" image).
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, loading avatars
 * and image content through GlideLoader. Image rows are sized from the stored image dimensions by
 * calculateImageViewSize, and tapping one opens MessagePhotoActivity. The list is held by
 * reference, so the owner's changes appear after a notify call.
 */
package com.alrarix.merchant.message.messagepage;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrarix.merchant.R;
import com.alrarix.merchant.data.module.Message;
import com.alrarix.merchant.util.GlideLoader;
import com.alrarix.merchant.util.MerchantInfoUtil;
import com.alrarix.merchant.widget.BubbleTextView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The same instance the fragment fills; the constructor stores the reference without copying
     * it.
     */
    List<Message> messageList;

    /**
     * View type codes returned by getItemViewType. USER rows are messages from other senders, and
     * MERCHANT rows are the current merchant's own messages.
     */
    public static final int USER_TEXT = 1;
    public static final int USER_IMAGE = 2;
    public static final int MERCHANT_TEXT = 3;
    public static final int MERCHANT_IMAGE = 4;

    /**
     * Size limits for image bubbles in pixels, read from dimension resources in the constructor.
     * Because they are static, they hold the values set by the most recently built adapter.
     */
    private static int VIEW_MIN_WIDTH;
    private static int VIEW_MAX_WIDTH;
    private static int VIEW_MIN_HEIGHT;
    private static int VIEW_MAX_HEIGHT;

    public MessageListAdapter(Context context, List<Message> messageList) {
        this.context    = context;
        this.messageList = messageList;

        VIEW_MIN_WIDTH  = context.getResources().getDimensionPixelOffset(R.dimen.message_list_image_content_min_width);
        VIEW_MAX_WIDTH  = context.getResources().getDimensionPixelOffset(R.dimen.message_list_image_content_max_width);
        VIEW_MIN_HEIGHT = context.getResources().getDimensionPixelOffset(R.dimen.message_list_image_content_min_height);
        VIEW_MAX_HEIGHT = context.getResources().getDimensionPixelOffset(R.dimen.message_list_image_content_max_height);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the four view type codes, and each gets its holder.
        RecyclerView.ViewHolder holder = null;
        View v;

        switch (viewType) {
            case USER_TEXT:
                v = LayoutInflater.from(context).inflate(R.layout.chat_user_text, parent, false);
                holder = new UserTextHolder(v);
                break;
            case USER_IMAGE:
                v = LayoutInflater.from(context).inflate(R.layout.chat_user_image, parent, false);
                holder = new UserImageHolder(v);
                break;
            case MERCHANT_TEXT:
                v = LayoutInflater.from(context).inflate(R.layout.chat_business_text, parent, false);
                holder = new MerchantTextHolder(v);
                break;
            case MERCHANT_IMAGE:
                v = LayoutInflater.from(context).inflate(R.layout.chat_business_image, parent, false);
                holder = new MerchantImageHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Message userTextMessage;
        // The case is chosen again through getItemViewType, so it matches the holder class built
        // in onCreateViewHolder and the casts below hold.
        int type = getItemViewType(position);
        switch (type) {
            case USER_TEXT:
                userTextMessage = messageList.get(position);
                UserTextHolder userTextHolder = (UserTextHolder) holder;
                userTextHolder.timeTv.setText(userTextMessage.getCreate_time());
                GlideLoader.loadImg(context, userTextMessage.getSender_photo()).into(userTextHolder.photoImg);
                userTextHolder.contentTv.setText(userTextMessage.getContent());
                break;
            case USER_IMAGE:
                final Message userImageMessage = messageList.get(position);
                UserImageHolder userImageHolder = (UserImageHolder) holder;
                userImageHolder.timeTv.setText(userImageMessage.getCreate_time());
                GlideLoader.loadImg(context, userImageMessage.getSender_photo()).into(userImageHolder.photoImg);
                // Resizes the image view only when both stored dimensions are non-zero, which also
                // keeps calculateImageViewSize from dividing by zero. Otherwise the size already
                // on the view's layout params is kept.
                if (userImageMessage.getImage_width() != 0 && userImageMessage.getImage_height() != 0) {
                    int[] size = calculateImageViewSize(userImageMessage.getImage_width(), userImageMessage.getImage_height());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userImageHolder.contentImg.getLayoutParams();
                    layoutParams.width = size[0];
                    layoutParams.height = size[1];
                }
                // For image messages, the content field holds the image location passed to
                // GlideLoader.
                GlideLoader.loadImg(context, userImageMessage.getContent()).into(userImageHolder.contentImg);

                // The listener is set again on each bind and captures this row's message, so a
                // recycled view opens the image of the message it now shows.
                userImageHolder.contentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MessagePhotoActivity.class);
                        // NETWORK_IMAGE makes MessagePhotoActivity load the path through
                        // GlideLoader.loadImg rather than as a local file.
                        intent.putExtra("IMAGE_TYPE", MessagePhotoActivity.NETWORK_IMAGE);
                        intent.putExtra("IMAGE_PATH", userImageMessage.getContent());
                        context.startActivity(intent);
                    }
                });

                break;
            case MERCHANT_TEXT:
                Message merchantTextMessage = messageList.get(position);
                MerchantTextHolder merchantTextHolder = (MerchantTextHolder) holder;
                merchantTextHolder.timeTv.setText(merchantTextMessage.getCreate_time());
                GlideLoader.loadImg(context, merchantTextMessage.getSender_photo()).into(merchantTextHolder.photoImg);
                merchantTextHolder.contentTv.setText(merchantTextMessage.getContent());
                break;
            case MERCHANT_IMAGE:
                final Message merchantImageMessage = messageList.get(position);
                MerchantImageHolder merchantImageHolder = (MerchantImageHolder) holder;
                merchantImageHolder.timeTv.setText(merchantImageMessage.getCreate_time());
                GlideLoader.loadImg(context, merchantImageMessage.getSender_photo()).into(merchantImageHolder.photoImg);
                // Follows the same sizing rule and tap handling as the user image case.
                if (merchantImageMessage.getImage_width() != 0 && merchantImageMessage.getImage_height() != 0) {
                    int[] size = calculateImageViewSize(merchantImageMessage.getImage_width(), merchantImageMessage.getImage_height());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) merchantImageHolder.contentImg.getLayoutParams();
                    layoutParams.width = size[0];
                    layoutParams.height = size[1];
                }
                GlideLoader.loadImg(context, merchantImageMessage.getContent()).into(merchantImageHolder.contentImg);

                merchantImageHolder.contentImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MessagePhotoActivity.class);
                        intent.putExtra("IMAGE_TYPE", MessagePhotoActivity.NETWORK_IMAGE);
                        intent.putExtra("IMAGE_PATH", merchantImageMessage.getContent());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Fits an image into the bubble limits. The longer side is pinned to its maximum, the other
     * side scales by the aspect ratio, and it is raised to its minimum if it comes out smaller.
     * Width is pinned when width >= height, so a square image takes that branch. With
     * VIEW_MAX_WIDTH 200 and VIEW_MIN_HEIGHT 60, an 800x400 image gives height 100, so {200, 100},
     * and an 800x200 image gives 50, raised to 60, so {200, 60}. With VIEW_MAX_HEIGHT 200, a
     * 300x600 image gives {100, 200}.
     */
    private int[] calculateImageViewSize(int imageWidth, int imageHeight) {
        float imageFloatWidth = imageWidth;
        float imageFloatHeight = imageHeight;
        float imageViewFloatWidth;
        float imageViewFloatHeight;
        if (imageFloatWidth >= imageFloatHeight) {
            imageViewFloatWidth = VIEW_MAX_WIDTH;
            float tempImageViewHeight = (imageFloatHeight / imageFloatWidth) * imageViewFloatWidth;
            if (tempImageViewHeight < VIEW_MIN_HEIGHT) {
                imageViewFloatHeight = VIEW_MIN_HEIGHT;
            } else {
                imageViewFloatHeight = tempImageViewHeight;
            }
        } else {
            imageViewFloatHeight = VIEW_MAX_HEIGHT;
            float tempImageViewWidth = (imageFloatWidth / imageFloatHeight) * imageViewFloatHeight;
            if (tempImageViewWidth < VIEW_MIN_WIDTH) {
                imageViewFloatWidth = VIEW_MIN_WIDTH;
            } else {
                imageViewFloatWidth = tempImageViewWidth;
            }
        }

        // The int casts drop any fraction, so a computed 99.9 becomes 99.
        return new int[]{(int)imageViewFloatWidth, (int)imageViewFloatHeight};
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The merchant info is read on every call. A message whose sender uid equals the
        // merchant's uid is the merchant's own and gets a MERCHANT layout.
        String uid = MerchantInfoUtil.getMerchantInfo(context).getUid();
        String senderId = messageList.get(position).getSender_uid();
        String messageType = messageList.get(position).getMessage_type();

        if (uid.equals(senderId)) {
            if (messageType.equals(MessageType.TEXT)) {
                return MERCHANT_TEXT;
            } else if (messageType.equals(MessageType.IMAGE)) {
                return MERCHANT_IMAGE;
            }
        } else {
            if (messageType.equals(MessageType.TEXT)) {
                return USER_TEXT;
            } else if (messageType.equals(MessageType.IMAGE)) {
                return USER_IMAGE;
            }
        }

        // Reached for a message type other than "0" or "1", such as goods or order: its content
        // shows as text on the sender's side.
        return uid.equals(senderId) ? MERCHANT_TEXT : USER_TEXT;
    }

    /**
     * Row for a text message from another sender, caching the time, avatar and bubble views of
     * chat_user_text.
     */
    class UserTextHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        ImageView photoImg;
        BubbleTextView contentTv;

        public UserTextHolder(View itemView) {
            super(itemView);
            timeTv = (TextView) itemView.findViewById(R.id.chat_user_text_time_tv);
            photoImg = (ImageView) itemView.findViewById(R.id.chat_user_text_photo_iv);
            contentTv = (BubbleTextView) itemView.findViewById(R.id.chat_user_text_content_tv);
        }
    }

    /**
     * Row for the merchant's own text message, caching the views of chat_business_text.
     */
    class MerchantTextHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        ImageView photoImg;
        BubbleTextView contentTv;

        public MerchantTextHolder(View itemView) {
            super(itemView);

            timeTv = (TextView) itemView.findViewById(R.id.chat_business_text_time_tv);
            photoImg = (ImageView) itemView.findViewById(R.id.chat_business_text_user_photo);
            contentTv = (BubbleTextView) itemView.findViewById(R.id.chat_business_text_content_tv);

        }
    }

    /**
     * Row for an image message from another sender. contentImg is the view whose layout params
     * onBindViewHolder resizes.
     */
    class UserImageHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        ImageView photoImg;
        ImageView contentImg;

        public UserImageHolder(View itemView) {
            super(itemView);
            timeTv      = (TextView) itemView.findViewById(R.id.chat_user_image_time_tv);
            photoImg    = (ImageView) itemView.findViewById(R.id.chat_user_image_photo_iv);
            contentImg  = (ImageView) itemView.findViewById(R.id.chat_user_image_content_photo);
        }
    }

    /**
     * Row for the merchant's own image message, with the same roles as UserImageHolder but views
     * from chat_business_image.
     */
    class MerchantImageHolder extends RecyclerView.ViewHolder {
        TextView timeTv;
        ImageView photoImg;
        ImageView contentImg;

        public MerchantImageHolder(View itemView) {
            super(itemView);
            timeTv      = (TextView) itemView.findViewById(R.id.chat_business_image_time_tv);
            photoImg    = (ImageView) itemView.findViewById(R.id.chat_business_image_photo_iv);
            contentImg  = (ImageView) itemView.findViewById(R.id.chat_business_image_conten_photo);
        }
    }
}
