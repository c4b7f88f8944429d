package com.alrarix.merchant.data.module;

/**
 * Goods row of a normal order in the flat order list (type 2); goodstype is the order's.
 */
public class OrderListGoodsModel implements OrderListDataAble {
    private String id;
    private String goodsname;
    private String goodsimage;
    private String sku_name;
    private String nums;
    private String goodstype;
    private String price;
    private String point;
    private String rebatestatus;

    public OrderListGoodsModel(String id, String goodsname, String goodsimage, String sku_name, String nums, String goodstype, String price, String point, String rebatestatus) {
        this.id = id;
        this.goodsname = goodsname;
        this.goodsimage = goodsimage;
        this.sku_name = sku_name;
        this.nums = nums;
        this.goodstype = goodstype;
        this.price = price;
        this.point = point;
        this.rebatestatus = rebatestatus;
    }

    @Override
    public int getType() {
        return 2;
    }

    public String getId() {
        return id;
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

    public String getGoodstype() {
        return goodstype;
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
