package com.alrarix.merchant.data.module;

/**
 * One chat session in the session list. session_status "0" marks it unread; message_type and
 * content describe the last message.
 */
public class Session {

    private String id;
    private String sender_uid;
    private String receiver_uid;
    private String username;
    private String userphoto;
    private String message_type;
    private String content;
    private String last_chat_time;
    private String session_status;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public Session() {
    }

    public String getId() {
        return id;
    }

    public String getSender_uid() {
        return sender_uid;
    }

    public String getReceiver_uid() {
        return receiver_uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getContent() {
        return content;
    }

    public String getLast_chat_time() {
        return last_chat_time;
    }

    public String getSession_status() {
        return session_status;
    }
}
