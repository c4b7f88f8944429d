package com.alrarix.merchant.data.module;

/**
 * Goods row of a Kz order in the flat order list (type 5); refund_status is the order's.
 */
public class KzOrderListGoodsModel implements OrderListDataAble {
    private String id;
    private String goods_name;
    private String goods_img;
    private String sku_info;
    private String buy_num;
    private String goods_price;
    private String refund_status;

    public KzOrderListGoodsModel(String id, String goods_name, String goods_img, String sku_info, String buy_num, String goods_price, String refund_status) {
        this.id = id;
        this.goods_name = goods_name;
        this.goods_img = goods_img;
        this.sku_info = sku_info;
        this.buy_num = buy_num;
        this.goods_price = goods_price;
        this.refund_status = refund_status;
    }

    @Override
    public int getType() {
        return 5;
    }

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getSku_info() {
        return sku_info;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getRefund_status() {
        return refund_status;
    }
}
