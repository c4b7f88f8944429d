/*
 * Two order kind identifiers held as string constants.
 */
package com.alrarix.merchant.order.list.category;

public class OrderType {
    public static final String NORMAL = "OrderManage";
    public static final String KUAIZHUAN = "getKzOrders";
}
