package com.alrarix.merchant.data.module;

import java.util.List;

/**
 * Kz order as listed by getKzOrders. Money fields are decimal text; refund_status is order-level.
 */
public class KzOrder {

    private String id;
    private String username;
    private String orderstatus;
    /**
     * Shown as sent by the server.
     */
    private String create_time;
    private String orders_sn;
    /**
     * Goods lines of the order; may be null if the key is missing.
     */
    private List<KzOrderGoods> ordergoods;
    private String refund_status;
    private String total_money;
    private String real_pay_money;
    private String freight_money;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public KzOrder() {
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public List<KzOrderGoods> getOrdergoods() {
        return ordergoods;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getReal_pay_money() {
        return real_pay_money;
    }

    public String getFreight_money() {
        return freight_money;
    }
}
