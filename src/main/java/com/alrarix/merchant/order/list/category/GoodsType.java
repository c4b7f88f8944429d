/*
 * String constants for two goods types, used as they stand.
 */
package com.alrarix.merchant.order.list.category;

public class GoodsType {
    public static final String CASH = "goods";
    public static final String COUPON = "points";
}
