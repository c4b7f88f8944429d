package com.alrarix.merchant.data.module;

/**
 * One goods line of a normal order's detail; the fields and getters are those of OrderGoods,
 * the list line of the same order.
 */
public class OrderGoodsData extends OrderGoods {
}
