/*
 * Adapts one Kz order line to OrderDetailGoodsable by holding the six strings it is built with and
 * returning them unchanged.
 */
package com.alrarix.merchant.order.detail.module;

public class KzGoodsForDetail implements OrderDetailGoodsable {
    private String goodsImage;
    private String goodsName;
    private String goodsSku;
    private String goodsPrice;
    private String goodsNum;
    private String rebateStatus;

    public KzGoodsForDetail() {
    }

    /**
     * rebateStatus receives the order-level refund status, so GoodsInfoFragment passes the same
     * value for every line.
     */
    public KzGoodsForDetail(String goodsImage, String goodsName, String goodsSku, String goodsPrice, String goodsNum, String rebateStatus) {
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsSku = goodsSku;
        this.goodsPrice = goodsPrice;
        this.goodsNum = goodsNum;
        this.rebateStatus = rebateStatus;
    }

    @Override
    public String getGoodsType() {
        // Always null, because Kz lines carry no type; GoodsInfoFragmentAdapter treats a null type
        // as a yuan-bao price.
        return null;
    }

    @Override
    public String getGoodsImage() {
        return goodsImage;
    }

    @Override
    public String getGoodsName() {
        return goodsName;
    }

    @Override
    public String getGoodsSku() {
        return goodsSku;
    }

    @Override
    public String getGoodsPrice() {
        return goodsPrice;
    }

    @Override
    public String getGoodsNum() {
        return goodsNum;
    }

    @Override
    public String getRebateStatus() {
        return rebateStatus;
    }
}
