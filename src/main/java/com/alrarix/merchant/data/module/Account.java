/*
 * Holds an account's current balances and running recharge totals, shaped after the JSON sample in
 * the class comment. Every value is a String, the order count included, so callers must parse
 * before comparing or adding. An instance can be filled through the no-argument constructor and
 * setters, or all at once through the eight-argument constructor.
 */
package com.alrarix.merchant.data.module;

/**
 * 账户余额
 * {
 * "chargecoupon":"0.00",
 * "chargecash":"0.00",
 * "chargekuaizhuan":3500,暂时用不到
 * "ordernums":"10",
 * "coupon":"0.00",
 * "couponyunfei":"9.00",
 * "cash":"9.00",
 * "kuaizhuancash":"0.00"}
 * }
 */

public class Account {
    private String chargecoupon;
    private String chargecash;
    /**
     * The sample gives this key as the bare number 3500, yet the field is a String like the rest.
     */
    private String chargekuaizhuan;
    /**
     * A count kept as text such as "10"; parse it before any numeric use.
     */
    private String ordernums;
    private String coupon;
    private String couponyunfei;
    private String cash;
    private String kuaizhuancash;

    public Account() {
    }

    /**
     * Arguments follow the field declaration order, and all eight are Strings, so a swapped pair
     * still compiles and puts values in the wrong fields.
     */
    public Account(String chargecoupon, String chargecash, String chargekuaizhuan, String ordernums, String coupon, String couponyunfei, String cash, String kuaizhuancash) {
        this.chargecoupon = chargecoupon;
        this.chargecash = chargecash;
        this.chargekuaizhuan = chargekuaizhuan;
        this.ordernums = ordernums;
        this.coupon = coupon;
        this.couponyunfei = couponyunfei;
        this.cash = cash;
        this.kuaizhuancash = kuaizhuancash;
    }

    /**
     * 累计充值商票
     */
    public String getChargecoupon() {
        return chargecoupon;
    }

    public void setChargecoupon(String chargecoupon) {
        this.chargecoupon = chargecoupon;
    }

    /**
     * 累计充值余额
     */
    public String getChargecash() {
        return chargecash;
    }

    public void setChargecash(String chargecash) {
        this.chargecash = chargecash;
    }

    /**
     * 累计充值快转
     */
    public String getChargekuaizhuan() {
        return chargekuaizhuan;
    }

    public void setChargekuaizhuan(String chargekuaizhuan) {
        this.chargekuaizhuan = chargekuaizhuan;
    }

    /**
     * 订单数
     */
    public String getOrdernums() {
        return ordernums;
    }

    public void setOrdernums(String ordernums) {
        this.ordernums = ordernums;
    }

    /**
     * 商票
     */
    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * 商票抵运费
     */
    public String getCouponyunfei() {
        return couponyunfei;
    }

    public void setCouponyunfei(String couponyunfei) {
        this.couponyunfei = couponyunfei;
    }

    /**
     * 余额
     */
    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    /**
     * 快转
     */
    public String getKuaizhuancash() {
        return kuaizhuancash;
    }

    public void setKuaizhuancash(String kuaizhuancash) {
        this.kuaizhuancash = kuaizhuancash;
    }
}
