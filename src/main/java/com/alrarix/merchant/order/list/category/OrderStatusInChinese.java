/*
 * Chinese display labels for order states, kept separate from the request identifiers in
 * OrderStatus.
 */
package com.alrarix.merchant.order.list.category;

public class OrderStatusInChinese {
    public static final String WAIT_SEND = "待发货";
    public static final String WAIT_GET = "待提货";
    public static final String SENT = "已发货";
    public static final String FINISHED = "已完成";
    public static final String CANCELED = "已取消";
}
