/*
 * Holds one income record from the log, keeping every value as a plain string copied from the
 * server's IncomeData. It also reports a fixed type that marks it as a detail entry in the shared
 * list.
 */
package com.alrarix.merchant.wallet.income;

public class IncomeDetailData implements IncomeDataAble {

    /**
     * The fixed code every instance returns from getType.
     */
    private static final int INCOME_DETAIL = 2;

    private String ordersn;

    private String incometime;

    private String nums;

    private String yunfei;

    private String ordertype;

    private String incometype;

    /**
     * Leaves every field null until the setters run.
     */
    public IncomeDetailData(){

    }
    /**
     * Values are stored exactly as received, with no parsing or null checks, so amounts and times
     * stay strings.
     */
    public IncomeDetailData(String ordersn, String incometime, String nums, String yunfei, String ordertype, String incometype) {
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

    /**
     * Returns the same value for every instance, whatever the field contents.
     */
    @Override
    public int getType() {
        return INCOME_DETAIL;
    }
}
