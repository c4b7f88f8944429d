package com.alrarix.merchant.data.module;

/**
 * Head row of a Kz order in the flat order list (type 4); create_time is shown as sent.
 */
public class KzOrderListHeadModel implements OrderListDataAble {
    private String id;
    private String username;
    private String orderstatus;
    private String create_time;
    private String orders_sn;

    public KzOrderListHeadModel(String id, String username, String orderstatus, String create_time, String orders_sn) {
        this.id = id;
        this.username = username;
        this.orderstatus = orderstatus;
        this.create_time = create_time;
        this.orders_sn = orders_sn;
    }

    @Override
    public int getType() {
        return 4;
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
}
