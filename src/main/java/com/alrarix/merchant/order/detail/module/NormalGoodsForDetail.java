/*
 * Holds one normal-order line as the seven strings OrderDetailGoodsable exposes; the constructor
 * sets them once and the getters return them unchanged.
 */
package com.alrarix.merchant.order.detail.module;

public class NormalGoodsForDetail implements OrderDetailGoodsable {
    private String goodsType;
    private String goodsImage;
    private String goodsName;
    private String goodsSku;
    private String goodsPrice;
    private String goodsNum;
    private String rebateStatus;

    /**
     * The no-argument form leaves every field null.
     */
    public NormalGoodsForDetail() {
    }

    /**
     * goodsType is the order's type, where "goods" or "points" decide the formatting.
     * GoodsInfoFragment has already picked goodsPrice from the money price or the point price to
     * match it.
     */
    public NormalGoodsForDetail(String goodsType, String goodsImage, String goodsName, String goodsSku, String goodsPrice, String goodsNum, String rebateStatus) {
        this.goodsType = goodsType;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsSku = goodsSku;
        this.goodsPrice = goodsPrice;
        this.goodsNum = goodsNum;
        this.rebateStatus = rebateStatus;
    }

    @Override
    public String getGoodsType() {
        return goodsType;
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
