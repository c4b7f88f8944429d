/*
 * String codes for message kinds, matched against the message_type values exchanged with the
 * server.
 */
package com.alrarix.merchant.message.messagepage;

public class MessageType {
    public static final String TEXT = "0";
    public static final String IMAGE = "1";
    public static final String GOODS = "2";
    public static final String ORDER = "3";
}
