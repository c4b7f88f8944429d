/*
 * Integer codes for three button actions: detail, send and get.
 */
package com.alrarix.merchant.order.list.category;

public class ButtonAction {
    public static final int DETAIL = 1;
    public static final int SEND = 2;
    public static final int GET = 3;
}
