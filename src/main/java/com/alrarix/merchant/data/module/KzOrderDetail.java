package com.alrarix.merchant.data.module;

import java.util.List;

/**
 * Detail of one Kz order (kzOrderDetail). Money fields are decimal text; a non-empty logistics_sn
 * means the order has been shipped.
 */
public class KzOrderDetail {

    private String id;
    private String orderstatus;
    private String orders_sn;
    private String create_time;
    private String username;
    private String usermobile;
    private String consignee_name;
    private String consignee_mobile;
    private String user_address;
    private String logistics_name;
    private String logistics_sn;
    /**
     * Goods lines of the order; may be null if the key is missing.
     */
    private List<KzOrderGoodsData> ordergoodsdata;
    private String refund_status;
    private String freight_money;
    private String total_money;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public KzOrderDetail() {
    }

    public String getId() {
        return id;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUsername() {
        return username;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public String getUser_address() {
        return user_address;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public String getLogistics_sn() {
        return logistics_sn;
    }

    public List<KzOrderGoodsData> getOrdergoodsdata() {
        return ordergoodsdata;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getFreight_money() {
        return freight_money;
    }

    public String getTotal_money() {
        return total_money;
    }
}
