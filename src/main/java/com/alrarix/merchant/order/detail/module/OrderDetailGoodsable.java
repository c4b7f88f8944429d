/*
 * Row data that the goods adapter reads, so normal and Kz order lines can share one list and
 * layout.
 */
package com.alrarix.merchant.order.detail.module;

public interface OrderDetailGoodsable {
    public String getGoodsType();
    public String getGoodsImage();
    public String getGoodsName();
    public String getGoodsSku();
    public String getGoodsPrice();
    public String getGoodsNum();
    public String getRebateStatus();
}
