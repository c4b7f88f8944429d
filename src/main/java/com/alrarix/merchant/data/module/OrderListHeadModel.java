package com.alrarix.merchant.data.module;

/**
 * Head row of a normal order in the flat order list (type 1): buyer, status, time and order number.
 */
public class OrderListHeadModel implements OrderListDataAble {
    private String id;
    private String username;
    private String orderstatus;
    /**
     * Epoch seconds as text.
     */
    private String createtime;
    private String ordersn;

    public OrderListHeadModel(String id, String username, String orderstatus, String createtime, String ordersn) {
        this.id = id;
        this.username = username;
        this.orderstatus = orderstatus;
        this.createtime = createtime;
        this.ordersn = ordersn;
    }

    @Override
    public int getType() {
        return 1;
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

    public String getCreatetime() {
        return createtime;
    }

    public String getOrdersn() {
        return ordersn;
    }
}
