/*
 * Holds the order-type strings the ship request sends for each kind of order.
 */
package com.alrarix.merchant.order.ship;

public class OrderTypeForShip {

    public static final String NORMAL = "common_order";

    public static final String KUAIZHUAN = "kz_order";
}
