package com.alrarix.merchant.data.module;

/**
 * One chat message. message_type is "0" for text and "1" for an image, in which case content
 * holds the image URL and image_width/image_height its size in pixels (0 when unknown).
 */
public class Message {

    private String sender_uid;
    private String message_type;
    private String create_time;
    private String sender_photo;
    private String content;
    private int image_width;
    private int image_height;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public Message() {
    }

    public String getSender_uid() {
        return sender_uid;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSender_photo() {
        return sender_photo;
    }

    public String getContent() {
        return content;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getImage_height() {
        return image_height;
    }
}
