/*
 * Bundles one log response: a start-time string, a ChargeData of recharge totals and a List of
 * IncomeData rows. Getters hand back the stored references without copying, so a caller that edits
 * the returned list or ChargeData edits this log.
 */
package com.alrarix.merchant.data.module;

import java.util.List;

public class IncomeLog {
    private String orderstarttime;
    private ChargeData chargedata;
    /**
     * Stays null unless the constructor or setter supplies it, so callers iterating it need a null
     * check as well as handling for an empty list.
     */
    private List<IncomeData> incomedata;

    public IncomeLog() {

    }

    public IncomeLog(String orderstarttime, ChargeData chargedata, List<IncomeData> incomedata) {
        this.orderstarttime = orderstarttime;
        this.chargedata = chargedata;
        this.incomedata = incomedata;
    }

    /**
     * "orderstarttime":"2016-12-15"
     */
    public String getOrderstarttime() {
        return orderstarttime;
    }

    public void setOrderstarttime(String orderstarttime) {
        this.orderstarttime = orderstarttime;
    }

    /**
     * "chargedata":{"chargecash":"23500.00","chargecoupon":"16.00","chargekz":0,"couponorderyunfei":"500.00"},
     */
    public ChargeData getChargedata() {
        return chargedata;
    }

    public void setChargedata(ChargeData chargedata) {
        this.chargedata = chargedata;
    }

    /**
     *
     * orderstarttime":"2016-12-15",
     "incomedata":[{"ordersn":"2016121500000000","incometime":"2016-12-15 15:27:35","nums":"7.00","yunfei":"0.00","ordertype":"1","incometype":"3"},
     {"ordersn":"2016121500000000","incometime":"2016-12-15 15:27:35","nums":"0.50","yunfei":"0.00","ordertype":"1","incometype":"7"},
     {"ordersn":"2016121500000000","incometime":"2016-12-15 15:27:35","nums":"0.50","yunfei":"0.00","ordertype":"1","incometype":"8"}
     */
    public List<IncomeData> getIncomedata() {
        return incomedata;
    }

    public void setIncomedata(List<IncomeData> incomedata) {
        this.incomedata = incomedata;
    }
}
