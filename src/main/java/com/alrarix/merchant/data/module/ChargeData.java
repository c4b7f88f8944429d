/*
 * Carries the recharge totals of one log period: balance, coupon, a kz amount and coupon freight
 * credit, all as Strings named after the sample keys. IncomeLog holds one instance in its
 * chargedata field.
 */
package com.alrarix.merchant.data.module;

/**
 * 账户充值日志
 */
public class ChargeData {
    /**
     * "chargecash":"15000.00",
     * "chargecoupon":"9.00",
     * "chargekz":0,//暂时没用
     * "couponorderyunfei":"500.00"
     */

    private String chargecash;
    private String chargecoupon;
    /**
     * Declared as a String, though the sample shows the bare number 0; its getter has no
     * description of its own.
     */
    private String chargekz;
    private String couponorderyunfei;

    public ChargeData() {
    }

    /**
     * All four arguments are Strings in field order, so the compiler won't catch two swapped
     * values.
     */
    public ChargeData(String chargecash, String chargecoupon, String chargekz, String couponorderyunfei) {
        this.chargecash = chargecash;
        this.chargecoupon = chargecoupon;
        this.chargekz = chargekz;
        this.couponorderyunfei = couponorderyunfei;
    }

    /**
     * 	充值余额
     */
    public String getChargecash() {
        return chargecash;
    }

    public void setChargecash(String chargecash) {
        this.chargecash = chargecash;
    }

    /**
     *	 充值商票
     */
    public String getChargecoupon() {
        return chargecoupon;
    }

    public void setChargecoupon(String chargecoupon) {
        this.chargecoupon = chargecoupon;
    }

    public String getChargekz() {
        return chargekz;
    }

    public void setChargekz(String chargekz) {
        this.chargekz = chargekz;
    }

    /**
     * 充值商票抵运费
     */
    public String getCouponorderyunfei() {
        return couponorderyunfei;
    }

    public void setCouponorderyunfei(String couponorderyunfei) {
        this.couponorderyunfei = couponorderyunfei;
    }
}
