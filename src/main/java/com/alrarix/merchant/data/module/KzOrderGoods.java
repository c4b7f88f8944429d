/*
 * Holds one goods line of a kz order: name, price, quantity, sku text and image, all as Strings.
 * Its fields, types and constructor order match KzOrderGoodsData exactly, so values copy across
 * one getter to one setter.
 */
package com.alrarix.merchant.data.module;

public class KzOrderGoods {

    private String goods_name;
    /**
     * Price and quantity are text, such as "0" and "1"; a line total needs both parsed first.
     */
    private String goods_price;
    private String buy_num;
    private String sku_info;
    private String goods_img;

    public KzOrderGoods() {

    }

    public KzOrderGoods(String goods_name, String goods_price, String buy_num, String sku_info, String goods_img) {
        this.goods_name = goods_name;
        this.goods_price = goods_price;
        this.buy_num = buy_num;
        this.sku_info = sku_info;
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getSku_info() {
        return sku_info;
    }

    public void setSku_info(String sku_info) {
        this.sku_info = sku_info;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }
}
