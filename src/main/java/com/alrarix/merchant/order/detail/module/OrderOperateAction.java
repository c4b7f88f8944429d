/*
 * Action codes passed as the action argument of doOrderOperate.
 */
package com.alrarix.merchant.order.detail.module;

public class OrderOperateAction {
    public static int SEND_GOODS = 1;
    public static int GET_GOODS = 2;
}
