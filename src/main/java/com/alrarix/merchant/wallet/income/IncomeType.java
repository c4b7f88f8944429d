/*
 * Order-subtype strings matching the literals the adapter compares, plus a value for all types.
 */
package com.alrarix.merchant.wallet.income;

public class IncomeType {
    //订单类型之现金
    public static final String CASH = "cash";
    //订单类型之优惠券
    public static final String COUPON = "coupon";
    //订单类型之快赚
    public static final String KUAIZHUAN = "kuaizhuan";
    //全部
    public static final String ALL = "";
}
