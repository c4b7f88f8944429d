/*
 * Holds one goods order as described by the sample in the class comment. It covers identifiers,
 * status codes, money and point amounts, recipient and shipping details, creation time, and two
 * nested lists of ShipInfo and OrderGoods. Every scalar is a String, including values the sample
 * sends as bare numbers such as totalpoint 2 and point 0, so comparisons need equals or parsing.
 * The class only stores and returns values: it computes no totals and checks no status
 * transitions, so nothing here keeps the fields consistent with each other.
 */
package com.alrarix.merchant.data.module;

import java.util.List;

/**
 * 商品订单
 * {"id":"3",
 * "ordersn":"2016120600000001",
 * "uid":"3",
 * "paystatus":"1",
 * "shipstatus":"1",
 * "receivestatus":"0",
 * "cancel":"2",
 * "goodstype":"1",
 * "totalmoney":"0.00",
 * "totalpoint":2,
 * "money":"0.00",
 * "coupon":"200.00",
 * "point":0,
 * "getpoint":0,
 * "realname":"",
 * "user_address":"",
 * "mobile":"",
 * "shipname":"十五社区",
 * "shipsn":"2345545",
 * "shipinfo":[{}],
 * "orderfare":"3.00",
 * "createtime":"2016-12-06 16:54:20",
 * "freightstyle":"0",
 * "orderstatus":"0",
 * "ordergoods":[{"id":"7","goodsid":"19","photo":"","comment":0,"keyid":"19","category":"1","choose":false,"describe":"","onemealchoose":false},
 * {"id":"8","goodsid":"20","photo":"","comment":0,"keyid":"20","category":"1","choose":false,"describe":"","onemealchoose":false}]
 * ;
 * "username":""
 * }
 */

public class Order {
    /**
     * Distinct from ordersn: in the sample, id is the short value "3" while ordersn is a long
     * sequence string, so don't use one where the other is expected.
     */
    private String id;
    private String ordersn;
    private String uid;
    /**
     * The four status fields paystatus, shipstatus, receivestatus and cancel hold code strings
     * ("1", "1", "0", "2" in the sample) whose meanings aren't defined here; compare them with
     * equals.
     */
    private String paystatus;
    private String shipstatus;
    private String receivestatus;
    private String cancel;
    private String goodstype;
    /**
     * totalmoney, money and coupon are decimal strings ("0.00", "0.00" and "200.00" in the
     * sample), and the class doesn't derive any one of them from the others.
     */
    private String totalmoney;
    /**
     * Sent as the bare number 2 in the sample but stored as a String.
     */
    private String totalpoint;
    private String money;
    private String coupon;
    private String point;
    private String getpoint;
    private String realname;
    private String user_address;
    private String mobile;
    private String shipname;
    private String shipsn;
    /**
     * The sample shows [{}], a one-element list holding an empty object, so a non-empty list
     * doesn't mean shipment details exist; the field is null unless set.
     */
    private List<ShipInfo> shipinfo;
    /**
     * Freight as text such as "3.00"; freightstyle is a separate code string.
     */
    private String orderfare;
    /**
     * Kept as text in the sample's year-month-day hour:minute:second form. String order matches
     * time order only while every value keeps that fixed width, so parse with a matching pattern
     * before comparing as time.
     */
    private String createtime;
    private String freightstyle;
    private String orderstatus;
    /**
     * Each sample element carries its own id and goodsid, so two entries mean two goods lines in
     * one order.
     */
    private List<OrderGoods> ordergoods;
    private String username;

    public Order() {

    }

    /**
     * Twenty-six arguments in field order, mostly Strings, so a shifted argument still compiles
     * and stores values in neighbouring fields.
     */
    public Order(String id, String ordersn, String uid, String paystatus, String shipstatus, String receivestatus, String cancel, String goodstype, String totalmoney, String totalpoint, String money, String coupon, String point, String getpoint, String realname, String user_address, String mobile, String shipname, String shipsn, List<ShipInfo> shipinfo, String orderfare, String createtime, String freightstyle, String orderstatus, List<OrderGoods> ordergoods, String username) {
        this.id = id;
        this.ordersn = ordersn;
        this.uid = uid;
        this.paystatus = paystatus;
        this.shipstatus = shipstatus;
        this.receivestatus = receivestatus;
        this.cancel = cancel;
        this.goodstype = goodstype;
        this.totalmoney = totalmoney;
        this.totalpoint = totalpoint;
        this.money = money;
        this.coupon = coupon;
        this.point = point;
        this.getpoint = getpoint;
        this.realname = realname;
        this.user_address = user_address;
        this.mobile = mobile;
        this.shipname = shipname;
        this.shipsn = shipsn;
        this.shipinfo = shipinfo;
        this.orderfare = orderfare;
        this.createtime = createtime;
        this.freightstyle = freightstyle;
        this.orderstatus = orderstatus;
        this.ordergoods = ordergoods;
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getShipstatus() {
        return shipstatus;
    }

    public void setShipstatus(String shipstatus) {
        this.shipstatus = shipstatus;
    }

    public String getReceivestatus() {
        return receivestatus;
    }

    public void setReceivestatus(String receivestatus) {
        this.receivestatus = receivestatus;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getTotalpoint() {
        return totalpoint;
    }

    public void setTotalpoint(String totalpoint) {
        this.totalpoint = totalpoint;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getGetpoint() {
        return getpoint;
    }

    public void setGetpoint(String getpoint) {
        this.getpoint = getpoint;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShipname() {
        return shipname;
    }

    public void setShipname(String shipname) {
        this.shipname = shipname;
    }

    public String getShipsn() {
        return shipsn;
    }

    public void setShipsn(String shipsn) {
        this.shipsn = shipsn;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this order.
     */
    public List<ShipInfo> getShipinfo() {
        return shipinfo;
    }

    public void setShipinfo(List<ShipInfo> shipinfo) {
        this.shipinfo = shipinfo;
    }

    public String getOrderfare() {
        return orderfare;
    }

    public void setOrderfare(String orderfare) {
        this.orderfare = orderfare;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFreightstyle() {
        return freightstyle;
    }

    public void setFreightstyle(String freightstyle) {
        this.freightstyle = freightstyle;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * Same as getShipinfo: the live list, or null when never set.
     */
    public List<OrderGoods> getOrdergoods() {
        return ordergoods;
    }

    public void setOrdergoods(List<OrderGoods> ordergoods) {
        this.ordergoods = ordergoods;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
