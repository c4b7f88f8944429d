/*
 * Holds one order's detail record as a mutable bean made of 36 string fields plus two lists, one
 * of ShipInfo entries and one of OrderGoodsData entries. Every value, including amounts, counts,
 * statuses and times, is kept as text exactly as given, with no parsing, defaults or checks. An
 * instance is built either empty through the no-argument constructor and then filled field by
 * field through setters, or all at once through the 38-argument constructor. Getters hand back the
 * stored references, so a list passed in and the list read out are the same object, and changes to
 * it are seen by every holder.
 */
package com.alrarix.merchant.data.module;

import java.util.List;

public class OrderDetail {

	/**
	 * With the empty constructor every field starts as null, and nothing here assigns a fallback,
	 * so any getter may return null until its setter has run.
	 */
	private String id;

	private String ordersn;

	private String uid;

	/**
	 * The status fields here and below are plain strings, so callers comparing them must use
	 * equals rather than ==; the set of allowed values is not defined or checked in this class.
	 */
	private String paystatus;

	private String shipstatus;

	private String receivestatus;

	private String cancel;

	private String goodstype;

	private String rebatestatus;

	/**
	 * Amount and point values are stored as text, so a value such as "12.50" must be parsed by the
	 * caller before any arithmetic, and a malformed value is accepted on set without complaint.
	 */
	private String totalmoney;

	private String totalpoint;

	private String point;

	private String money;

	private String coupon;

	private String orderfare;

	private String createtime;

	/**
	 * Because this field is itself named getpoint, its accessor pair is getGetpoint and
	 * setGetpoint.
	 */
	private String getpoint;

	private String realname;

	private String mobile;

	private String phone;

	private String address;

	/**
	 * The three area ids are kept side by side as independent strings; nothing here ties them
	 * together or checks that they agree.
	 */
	private String areaid1;

	private String areaid2;

	private String areaid3;

	private String shipname;

	private String shipsn;

	private String freightstyle;

	/**
	 * Underscored field names keep their underscores in the accessor names, for example getZiti_id
	 * and setZiti_id, which matters when code looks these accessors up by name.
	 */
	private String ziti_id;

	private String orderstatus;

	private String username;

	private String usermobile;

	private String user_address;

	private String work_week;

	private String work_time;

	private String ziti_phone;

	private String ziti_address;

    /**
     * May be null when never set; the list is held by reference, not copied.
     */
    private List<ShipInfo> shipinfo;

	private List<OrderGoodsData> ordergoodsdata;


	public OrderDetail() {
	}

	/**
	 * Takes all 38 values positionally, in the same order as the field declarations, with the two
	 * lists last; since 36 parameters share the type String, swapping two arguments compiles
	 * without error and only shows up later as wrong data in the wrong field.
	 */
	public OrderDetail(String id, String ordersn, String uid, String paystatus, String shipstatus, String receivestatus, String cancel, String goodstype, String rebatestatus, String totalmoney, String totalpoint, String point, String money, String coupon, String orderfare, String createtime, String getpoint, String realname, String mobile, String phone, String address, String areaid1, String areaid2, String areaid3, String shipname, String shipsn, String freightstyle, String ziti_id, String orderstatus, String username, String usermobile, String user_address, String work_week, String work_time, String ziti_phone, String ziti_address, List<ShipInfo> shipinfo, List<OrderGoodsData> ordergoodsdata) {
		this.id = id;
		this.ordersn = ordersn;
		this.uid = uid;
		this.paystatus = paystatus;
		this.shipstatus = shipstatus;
		this.receivestatus = receivestatus;
		this.cancel = cancel;
		this.goodstype = goodstype;
		this.rebatestatus = rebatestatus;
		this.totalmoney = totalmoney;
		this.totalpoint = totalpoint;
		this.point = point;
		this.money = money;
		this.coupon = coupon;
		this.orderfare = orderfare;
		this.createtime = createtime;
		this.getpoint = getpoint;
		this.realname = realname;
		this.mobile = mobile;
		this.phone = phone;
		this.address = address;
		this.areaid1 = areaid1;
		this.areaid2 = areaid2;
		this.areaid3 = areaid3;
		this.shipname = shipname;
		this.shipsn = shipsn;
		this.freightstyle = freightstyle;
		this.ziti_id = ziti_id;
		this.orderstatus = orderstatus;
		this.username = username;
		this.usermobile = usermobile;
		this.user_address = user_address;
		this.work_week = work_week;
		this.work_time = work_time;
		this.ziti_phone = ziti_phone;
		this.ziti_address = ziti_address;
		this.shipinfo = shipinfo;
		this.ordergoodsdata = ordergoodsdata;
	}

	public String getId (){
		return this.id;
	}

	public void setId (String id){
		this.id = id;
	}

	public String getOrdersn (){
		return this.ordersn;
	}

	public void setOrdersn (String ordersn){
		this.ordersn = ordersn;
	}

	public String getUid (){
		return this.uid;
	}

	public void setUid (String uid){
		this.uid = uid;
	}

	public String getPaystatus (){
		return this.paystatus;
	}

	public void setPaystatus (String paystatus){
		this.paystatus = paystatus;
	}

	public String getShipstatus (){
		return this.shipstatus;
	}

	public void setShipstatus (String shipstatus){
		this.shipstatus = shipstatus;
	}

	public String getReceivestatus (){
		return this.receivestatus;
	}

	public void setReceivestatus (String receivestatus){
		this.receivestatus = receivestatus;
	}

	public String getCancel (){
		return this.cancel;
	}

	public void setCancel (String cancel){
		this.cancel = cancel;
	}

	public String getGoodstype (){
		return this.goodstype;
	}

	public void setGoodstype (String goodstype){
		this.goodstype = goodstype;
	}

	public String getRebatestatus (){
		return this.rebatestatus;
	}

	public void setRebatestatus (String rebatestatus){
		this.rebatestatus = rebatestatus;
	}

	public String getTotalmoney (){
		return this.totalmoney;
	}

	public void setTotalmoney (String totalmoney){
		this.totalmoney = totalmoney;
	}

	public String getTotalpoint (){
		return this.totalpoint;
	}

	public void setTotalpoint (String totalpoint){
		this.totalpoint = totalpoint;
	}

	public String getPoint (){
		return this.point;
	}

	public void setPoint (String point){
		this.point = point;
	}

	public String getMoney (){
		return this.money;
	}

	public void setMoney (String money){
		this.money = money;
	}

	public String getCoupon (){
		return this.coupon;
	}

	public void setCoupon (String coupon){
		this.coupon = coupon;
	}

	public String getOrderfare (){
		return this.orderfare;
	}

	public void setOrderfare (String orderfare){
		this.orderfare = orderfare;
	}

	public String getCreatetime (){
		return this.createtime;
	}

	public void setCreatetime (String createtime){
		this.createtime = createtime;
	}

	public String getGetpoint (){
		return this.getpoint;
	}

	public void setGetpoint (String getpoint){
		this.getpoint = getpoint;
	}

	public String getRealname (){
		return this.realname;
	}

	public void setRealname (String realname){
		this.realname = realname;
	}

	public String getMobile (){
		return this.mobile;
	}

	public void setMobile (String mobile){
		this.mobile = mobile;
	}

	public String getPhone (){
		return this.phone;
	}

	public void setPhone (String phone){
		this.phone = phone;
	}

	public String getAddress (){
		return this.address;
	}

	public void setAddress (String address){
		this.address = address;
	}

	public String getAreaid1 (){
		return this.areaid1;
	}

	public void setAreaid1 (String areaid1){
		this.areaid1 = areaid1;
	}

	public String getAreaid2 (){
		return this.areaid2;
	}

	public void setAreaid2 (String areaid2){
		this.areaid2 = areaid2;
	}

	public String getAreaid3 (){
		return this.areaid3;
	}

	public void setAreaid3 (String areaid3){
		this.areaid3 = areaid3;
	}

	public String getShipname (){
		return this.shipname;
	}

	public void setShipname (String shipname){
		this.shipname = shipname;
	}

	public String getShipsn (){
		return this.shipsn;
	}

	public void setShipsn (String shipsn){
		this.shipsn = shipsn;
	}

	public String getFreightstyle (){
		return this.freightstyle;
	}

	public void setFreightstyle (String freightstyle){
		this.freightstyle = freightstyle;
	}

	public String getZiti_id (){
		return this.ziti_id;
	}

	public void setZiti_id (String ziti_id){
		this.ziti_id = ziti_id;
	}

	public String getOrderstatus (){
		return this.orderstatus;
	}

	public void setOrderstatus (String orderstatus){
		this.orderstatus = orderstatus;
	}

	public String getUsername (){
		return this.username;
	}

	public void setUsername (String username){
		this.username = username;
	}

	public String getUsermobile (){
		return this.usermobile;
	}

	public void setUsermobile (String usermobile){
		this.usermobile = usermobile;
	}

	public String getUser_address (){
		return this.user_address;
	}

	public void setUser_address (String user_address){
		this.user_address = user_address;
	}

	public String getWork_week (){
		return this.work_week;
	}

	public void setWork_week (String work_week){
		this.work_week = work_week;
	}

	public String getWork_time (){
		return this.work_time;
	}

	public void setWork_time (String work_time){
		this.work_time = work_time;
	}

	public String getZiti_phone (){
		return this.ziti_phone;
	}

	public void setZiti_phone (String ziti_phone){
		this.ziti_phone = ziti_phone;
	}

	public String getZiti_address (){
		return this.ziti_address;
	}

	public void setZiti_address (String ziti_address){
		this.ziti_address = ziti_address;
	}

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * order's data as well.
     */
    public List<ShipInfo> getShipinfo() {
        return shipinfo;
    }

    public void setShipinfo(List<ShipInfo> shipinfo) {
        this.shipinfo = shipinfo;
    }

    /**
     * Same sharing as getShipinfo: the returned list is the one held here, and it is null if never
     * supplied.
     */
    public List<OrderGoodsData> getOrdergoodsdata() {
		return this.ordergoodsdata;
	}

	/**
	 * Replaces the list reference outright; passing null clears it without error.
	 */
	public void setOrdergoodsdata(List<OrderGoodsData> ordergoodsdata) {
		this.ordergoodsdata = ordergoodsdata;
	}


}
