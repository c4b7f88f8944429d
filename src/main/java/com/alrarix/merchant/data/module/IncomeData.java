/*
 * One row of the incomedata array in the sample; IncomeLog keeps these rows as a List. Amounts
 * such as "7.00" and type codes such as "1" stay as Strings, and the class only stores and returns
 * them.
 */
package com.alrarix.merchant.data.module;

/**
 * 	积分/余额明细
 * {
 *  "orderstarttime":"2016-12-15",
 *  "incomedata":[{"ordersn":"2016121500000000","incometime":"2016-12-15 15:27:35","nums":"7.00","yunfei":"0.00","ordertype":"1","incometype":"3"},
 *  {"ordersn":"2016121500000000","incometime":"2016-12-15 15:27:35","nums":"0.50","yunfei":"0.00","ordertype":"1","incometype":"7"},
 *  {"ordersn":"2016121500000000","incometime":"2016-12-15 15:27:35","nums":"0.50","yunfei":"0.00","ordertype":"1","incometype":"8"}]
 *  }
 *
 *
 */

public class IncomeData {
    /**
     * Not unique per row: the sample's three rows share one ordersn, with incometype 3, 7 and 8.
     * One order can therefore yield several entries, here 7.00 + 0.50 + 0.50 = 8.00 in nums.
     */
    private String ordersn;
    private String incometime;
    private String nums;
    private String yunfei;
    /**
     * Code values arrive as Strings, so compare them with equals rather than ==.
     */
    private String ordertype;
    private String incometype;

    public IncomeData() {

    }

    public IncomeData(String ordersn, String incometime, String nums, String yunfei, String ordertype, String incometype) {
        this.ordersn = ordersn;
        this.incometime = incometime;
        this.nums = nums;
        this.yunfei = yunfei;
        this.ordertype = ordertype;
        this.incometype = incometype;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getIncometime() {
        return incometime;
    }

    public void setIncometime(String incometime) {
        this.incometime = incometime;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getIncometype() {
        return incometype;
    }

    public void setIncometype(String incometype) {
        this.incometype = incometype;
    }
}
