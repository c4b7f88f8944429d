package com.alrarix.merchant.data.module;

/**
 * Foot row of a normal order in the flat order list (type 3): totals, fare, gift points and the
 * status that picks the row's button.
 */
public class OrderListFootModel implements OrderListDataAble {
    private String id;
    private String goodstype;
    private String totalmoney;
    private String totalpoint;
    private String money;
    private String coupon;
    private String point;
    private String orderfare;
    private String getpoint;
    private String freightstyle;
    private String orderstatus;

    public OrderListFootModel(String id, String goodstype, String totalmoney, String totalpoint, String money, String coupon, String point, String orderfare, String getpoint, String freightstyle, String orderstatus) {
        this.id = id;
        this.goodstype = goodstype;
        this.totalmoney = totalmoney;
        this.totalpoint = totalpoint;
        this.money = money;
        this.coupon = coupon;
        this.point = point;
        this.orderfare = orderfare;
        this.getpoint = getpoint;
        this.freightstyle = freightstyle;
        this.orderstatus = orderstatus;
    }

    @Override
    public int getType() {
        return 3;
    }

    public String getId() {
        return id;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public String getTotalpoint() {
        return totalpoint;
    }

    public String getOrderfare() {
        return orderfare;
    }

    public String getGetpoint() {
        return getpoint;
    }

    public String getOrderstatus() {
        return orderstatus;
    }
}
