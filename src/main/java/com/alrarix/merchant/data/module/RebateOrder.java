/*
 * Carries one rebate order row as thirteen string fields, set all at once through the single
 * constructor and changed afterwards through setters. No no-argument constructor is declared, so
 * every instance must be built with all thirteen values in constructor order. Values, including
 * nums, price and point, stay as text with no parsing or checks. toString prints every field by
 * name.
 */
package com.alrarix.merchant.data.module;

public class RebateOrder {

    private String username;
    private String ordersn;
    private String create_time;
    private String goodsname;
    private String goodsimage;
    private String sku_name;
    /**
     * nums, price and point are strings; a value like "3" must be parsed before counting or
     * summing, and a null stays null.
     */
    private String nums;
    private String price;
    private String point;
    private String goodstype;
    private String rebate_status;
    private String rebategoods;
    private String rebateid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getRebate_status() {
        return rebate_status;
    }

    public void setRebate_status(String rebate_status) {
        this.rebate_status = rebate_status;
    }

    public String getRebategoods() {
        return rebategoods;
    }
    /**
     * Accessors are not grouped by field here: getRebategoods is followed by the rebateid pair,
     * and setRebategoods comes after them.
     */
    public String  getRebateid() {
        return rebateid;
    }
    public void setRebateid(String  rebateid) {
        this.rebateid = rebateid;
    }

    public void setRebategoods(String rebategoods) {
        this.rebategoods = rebategoods;
    }

    /**
     * Parameters follow field declaration order; with thirteen Strings in a row, a swapped pair
     * compiles and only surfaces as misplaced data, and there is no other constructor to fall back
     * on.
     */
    public RebateOrder(String username, String ordersn, String create_time, String goodsname, String goodsimage, String sku_name, String nums, String price, String point, String goodstype, String rebate_status, String rebategoods, String rebateid) {

        this.username = username;
        this.ordersn = ordersn;
        this.create_time = create_time;
        this.goodsname = goodsname;
        this.goodsimage = goodsimage;
        this.sku_name = sku_name;
        this.nums = nums;
        this.price = price;
        this.point = point;
        this.goodstype = goodstype;
        this.rebate_status = rebate_status;
        this.rebategoods = rebategoods;
        this.rebateid = rebateid;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes after its name; string concatenation turns a null
        // field into the text null, so username=null prints as username='null' and looks the same
        // as a stored "null" string.
        return "RebateOrder{" +
                "username='" + username + '\'' +
                ", ordersn='" + ordersn + '\'' +
                ", create_time='" + create_time + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", goodsimage='" + goodsimage + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", nums='" + nums + '\'' +
                ", price='" + price + '\'' +
                ", point='" + point + '\'' +
                ", goodstype='" + goodstype + '\'' +
                ", rebate_status='" + rebate_status + '\'' +
                ", rebategoods='" + rebategoods + '\'' +
                ", rebateid='" + rebateid + '\'' +
                '}';
    }

}
