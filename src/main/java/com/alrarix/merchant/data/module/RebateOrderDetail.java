/*
 * Holds the detail of one rebate as fifteen string fields plus a list of RebateLog entries, filled
 * either through the empty constructor and setters or through the sixteen-argument constructor.
 * Every value is text stored as given, with no parsing, defaults or validation. It declares
 * Serializable without a serialVersionUID, so the Java runtime derives one from the class shape,
 * and adding, removing or retyping a field changes that id and stops previously serialized
 * instances from being read back.
 */
package com.alrarix.merchant.data.module;

import java.io.Serializable;
import java.util.List;

public class RebateOrderDetail implements Serializable {

    private String rebate_status;
    private String rebate_type;
    /**
     * Price, point and fare values are strings; a value such as "8.00" stays text here and must be
     * parsed by the caller before arithmetic.
     */
    private String rebate_price;
    private String rebate_point;
    private String rebate_fare;
    private String goodsname;
    private String goodsimage;
    private String sku_name;
    private String nums;
    private String create_time;
    private String rebate_reason;
    private String rebateid;
    private String outstatus;
    private String rebate_coupon;
    private String rebate_time;

    /**
     * Held by reference, so getRebatelog returns this same list; it is null when neither the
     * constructor nor the setter supplied one.
     */
    private List<RebateLog> rebatelog;


    public RebateOrderDetail() {
    }

    /**
     * Parameter order differs from field order: rebatelog is the 13th argument, after rebateid and
     * before outstatus, rebate_coupon and rebate_time, although those three fields are declared
     * before the list; callers must follow this parameter order, not the field layout.
     */
    public RebateOrderDetail(String rebate_status, String rebate_type, String rebate_price, String rebate_point, String rebate_fare, String goodsname, String goodsimage, String sku_name, String nums, String create_time, String rebate_reason, String rebateid, List<RebateLog> rebatelog, String outstatus, String rebate_coupon, String rebate_time) {
        this.rebate_status = rebate_status;
        this.rebate_type = rebate_type;
        this.rebate_price = rebate_price;
        this.rebate_point = rebate_point;
        this.rebate_fare = rebate_fare;
        this.goodsname = goodsname;
        this.goodsimage = goodsimage;
        this.sku_name = sku_name;
        this.nums = nums;
        this.create_time = create_time;
        this.rebate_reason = rebate_reason;
        this.rebateid = rebateid;
        this.rebatelog = rebatelog;
        this.outstatus = outstatus;
        this.rebate_coupon = rebate_coupon;
        this.rebate_time = rebate_time;
    }

    public String getRebate_status() {
        return rebate_status;
    }

    public void setRebate_status(String rebate_status) {
        this.rebate_status = rebate_status;
    }

    public String getRebate_type() {
        return rebate_type;
    }

    public void setRebate_type(String rebate_type) {
        this.rebate_type = rebate_type;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public void setRebate_price(String rebate_price) {
        this.rebate_price = rebate_price;
    }

    public String getRebate_point() {
        return rebate_point;
    }

    public void setRebate_point(String rebate_point) {
        this.rebate_point = rebate_point;
    }

    public String getRebate_fare() {
        return rebate_fare;
    }

    public void setRebate_fare(String rebate_fare) {
        this.rebate_fare = rebate_fare;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimage() {
        return goodsimage;
    }

    public void setGoodsimage(String goodsimage) {
        this.goodsimage = goodsimage;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRebate_reason() {
        return rebate_reason;
    }

    public void setRebate_reason(String rebate_reason) {
        this.rebate_reason = rebate_reason;
    }

    public String getRebateid() {
        return rebateid;
    }

    public void setRebateid(String rebateid) {
        this.rebateid = rebateid;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's data.
     */
    public List<RebateLog> getRebatelog() {
        return rebatelog;
    }

    public void setRebatelog(List<RebateLog> rebatelog) {
        this.rebatelog = rebatelog;
    }

    public String getOutstatus() {
        return outstatus;
    }

    public void setOutstatus(String outstatus) {
        this.outstatus = outstatus;
    }

    public String getRebate_coupon() {
        return rebate_coupon;
    }

    public void setRebate_coupon(String rebate_coupon) {
        this.rebate_coupon = rebate_coupon;
    }

    public String getRebate_time() {
        return rebate_time;
    }

    public void setRebate_time(String rebate_time) {
        this.rebate_time = rebate_time;
    }


    @Override
    public String toString() {
        // Renders rebatelog through the list's own toString, so that part of the output depends on
        // how RebateLog prints itself; a null list prints as rebatelog=null, without quotes.
        return "RebateOrderDetail{" +
                "rebate_status='" + rebate_status + '\'' +
                ", rebate_type='" + rebate_type + '\'' +
                ", rebate_price='" + rebate_price + '\'' +
                ", rebate_point='" + rebate_point + '\'' +
                ", rebate_fare='" + rebate_fare + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", goodsimage='" + goodsimage + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", nums='" + nums + '\'' +
                ", create_time='" + create_time + '\'' +
                ", rebate_reason='" + rebate_reason + '\'' +
                ", rebateid='" + rebateid + '\'' +
                ", rebatelog=" + rebatelog +
                ", outstatus='" + outstatus + '\'' +
                ", rebate_coupon='" + rebate_coupon + '\'' +
                ", rebate_time='" + rebate_time + '\'' +
                '}';
    }
}
