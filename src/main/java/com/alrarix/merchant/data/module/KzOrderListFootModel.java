package com.alrarix.merchant.data.module;

/**
 * Foot row of a Kz order in the flat order list (type 6): totals, fare and the status that picks
 * the row's button.
 */
public class KzOrderListFootModel implements OrderListDataAble {
    private String id;
    private String total_money;
    private String real_pay_money;
    private String freight_money;
    private String orderstatus;

    public KzOrderListFootModel(String id, String total_money, String real_pay_money, String freight_money, String orderstatus) {
        this.id = id;
        this.total_money = total_money;
        this.real_pay_money = real_pay_money;
        this.freight_money = freight_money;
        this.orderstatus = orderstatus;
    }

    @Override
    public int getType() {
        return 6;
    }

    public String getId() {
        return id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getFreight_money() {
        return freight_money;
    }

    public String getOrderstatus() {
        return orderstatus;
    }
}
