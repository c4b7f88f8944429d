/*
 * Same five String fields as KzOrderGoods, with a JSON sample in the class comment showing the
 * keys it mirrors; the class only stores and returns values.
 */
package com.alrarix.merchant.data.module;

public class KzOrderGoodsData {
    /**
     * "goods_name":"go_name_show",
     * "goods_price":"0",
     * "buy_num":"1",
     * "goods_img":"http://*****"
     */

    private String goods_name;
    private String goods_price;
    private String buy_num;
    /**
     * Absent from the sample, so it stays null unless a constructor or setter supplies it, and
     * display code should allow for that.
     */
    private String sku_info;
    private String goods_img;

    public KzOrderGoodsData() {

    }

    /**
     * The five arguments are all Strings in field order, so swapping goods_price and buy_num still
     * compiles.
     */
    public KzOrderGoodsData(String goods_name, String goods_price, String buy_num, String sku_info, String goods_img) {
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
