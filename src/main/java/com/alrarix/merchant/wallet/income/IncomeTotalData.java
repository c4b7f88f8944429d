/*
 * Holds one summary row of income totals for the adapter: a time label, the cash, coupon and kz
 * amounts, and the coupon order freight, all kept as strings. getType returns INCOME_TOTAL, so the
 * adapter picks the summary layout and casts the item to this class.
 */
package com.alrarix.merchant.wallet.income;

public class IncomeTotalData implements IncomeDataAble{

    /**
     * Must keep the same value as the adapter's INCOME_TOTAL, or the adapter would build the wrong
     * holder and the cast in onBindViewHolder would fail.
     */
    private final static int INCOME_TOTAL = 1;

    private String selecttime;
    private String chargecash;
    private String chargecoupon;
    private String chargekz;
    /**
     * The adapter parses this field with BigDecimal, so it has to hold numeric text.
     */
    private String couponorderyunfei;

    public IncomeTotalData() {}

    public IncomeTotalData(String selecttime, String chargecash, String chargecoupon, String chargekz, String couponorderyunfei) {
        this.selecttime = selecttime;
        this.chargecash = chargecash;
        this.chargecoupon = chargecoupon;
        this.chargekz = chargekz;
        this.couponorderyunfei = couponorderyunfei;
    }

    public String getSelecttime() {
        return selecttime;
    }

    public void setSelecttime(String selecttime) {
        this.selecttime = selecttime;
    }

    public String getChargecash() {
        return chargecash;
    }

    public void setChargecash(String chargecash) {
        this.chargecash = chargecash;
    }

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

    public String getCouponorderyunfei() {
        return couponorderyunfei;
    }

    public void setCouponorderyunfei(String couponorderyunfei) {
        this.couponorderyunfei = couponorderyunfei;
    }

    @Override
    public int getType() {
        return INCOME_TOTAL;
    }
}
