/*
 * Rebate states held as numeric strings "1" to "3".
 */
package com.alrarix.merchant.order.list.category;

public class RebateStatus {
    public static final String REBATE_CLOSED = "1";
    public static final String REBATING = "2";
    public static final String REBATE_SUCCEED = "3";
}
