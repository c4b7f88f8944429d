package com.alrarix.merchant.data.module;

/**
 * One goods line of a normal order in the order list; OrderGoodsData, the detail's line, takes its fields.
 */
public class OrderGoods {

    private String goodsname;
    private String goodsimage;
    private String sku_name;
    /**
     * Quantity as text, e.g. "1".
     */
    private String nums;
    /**
     * Decimal text, e.g. "10.00".
     */
    private String price;
    private String point;
    /**
     * "1", "2", "3" or another value.
     */
    private String rebatestatus;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public OrderGoods() {
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsimage() {
        return goodsimage;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getNums() {
        return nums;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

    public String getRebatestatus() {
        return rebatestatus;
    }
}
