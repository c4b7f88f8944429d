/*
 * Status identifiers that tabs pass to the parent fragment, for example WAIT_SEND in every
 * wait-send request.
 */
package com.alrarix.merchant.order.list.category;

public class OrderStatus {
    public static final String ALL = "allorders";
    public static final String WAIT_SEND = "forship";
    public static final String SHIPPED = "shiped";
    public static final String FINISHED = "finished_orders";
    public static final String CANCELED = "is_cancel";
}
