/*
 * Holds a merchant's detailed profile: account and shop names, contact and identity text, area
 * ids, and parent, level and agent-level ids, each alongside a display name. All eighteen fields
 * are Strings, numeric ids included, and unlike Merchant the class is not Serializable. Setters
 * are independent, so changing an id never updates its matching name field, or the reverse.
 */
package com.alrarix.merchant.data.module;

public class MerchantInfo {
    /**
     * username :
     * shopname :
     * common_integral : 60
     * shopareaid1 : 19
     * shopareaid2 : 1014
     * shopareaid3 : 0
     * membersn :
     * mobile :
     * realname :
     * cardno :
     * shopimage :
     * parentid : 35
     * levelid : 3
     * agentlevelid : -1
     * parent_name :
     * shoparea :
     * shoplevel :
     * agentlevel :
     */

    private String username;
    private String shopname;
    /**
     * Numeric in the sample (60) but stored as text, so parse it before arithmetic.
     */
    private String common_integral;
    /**
     * The three shopareaid fields are set separately, with sample values 19, 1014 and 0; nothing
     * here checks them against each other or against shoparea.
     */
    private String shopareaid1;
    private String shopareaid2;
    private String shopareaid3;
    private String membersn;
    /**
     * mobile, realname and cardno hold contact and identity text. The class has no toString, so
     * printing an instance gives only the default class-and-hash form.
     */
    private String mobile;
    private String realname;
    private String cardno;
    private String shopimage;
    /**
     * Paired by name with parent_name; the sample has parentid 35 while parent_name is blank, so a
     * name can't be assumed whenever an id is present.
     */
    private String parentid;
    private String levelid;
    /**
     * Negative in the sample (-1), so any parsing must accept signed values rather than assume ids
     * start at zero.
     */
    private String agentlevelid;
    private String parent_name;
    private String shoparea;
    /**
     * Display text beside levelid, empty in the sample like the other name fields.
     */
    private String shoplevel;
    private String agentlevel;

    public MerchantInfo(){}

    /**
     * Eighteen String arguments in field order; a swapped pair such as shopareaid2 and shopareaid3
     * compiles and quietly stores each value in the other field.
     */
    public MerchantInfo(String username, String shopname, String common_integral, String shopareaid1, String shopareaid2, String shopareaid3, String membersn, String mobile, String realname, String cardno, String shopimage, String parentid, String levelid, String agentlevelid, String parent_name, String shoparea, String shoplevel, String agentlevel) {
        this.username = username;
        this.shopname = shopname;
        this.common_integral = common_integral;
        this.shopareaid1 = shopareaid1;
        this.shopareaid2 = shopareaid2;
        this.shopareaid3 = shopareaid3;
        this.membersn = membersn;
        this.mobile = mobile;
        this.realname = realname;
        this.cardno = cardno;
        this.shopimage = shopimage;
        this.parentid = parentid;
        this.levelid = levelid;
        this.agentlevelid = agentlevelid;
        this.parent_name = parent_name;
        this.shoparea = shoparea;
        this.shoplevel = shoplevel;
        this.agentlevel = agentlevel;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getCommon_integral() {
        return common_integral;
    }

    public void setCommon_integral(String common_integral) {
        this.common_integral = common_integral;
    }

    public String getShopareaid1() {
        return shopareaid1;
    }

    public void setShopareaid1(String shopareaid1) {
        this.shopareaid1 = shopareaid1;
    }

    public String getShopareaid2() {
        return shopareaid2;
    }

    public void setShopareaid2(String shopareaid2) {
        this.shopareaid2 = shopareaid2;
    }

    public String getShopareaid3() {
        return shopareaid3;
    }

    public void setShopareaid3(String shopareaid3) {
        this.shopareaid3 = shopareaid3;
    }

    public String getMembersn() {
        return membersn;
    }

    public void setMembersn(String membersn) {
        this.membersn = membersn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getShopimage() {
        return shopimage;
    }

    public void setShopimage(String shopimage) {
        this.shopimage = shopimage;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getLevelid() {
        return levelid;
    }

    public void setLevelid(String levelid) {
        this.levelid = levelid;
    }

    public String getAgentlevelid() {
        return agentlevelid;
    }

    public void setAgentlevelid(String agentlevelid) {
        this.agentlevelid = agentlevelid;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getShoparea() {
        return shoparea;
    }

    public void setShoparea(String shoparea) {
        this.shoparea = shoparea;
    }

    public String getShoplevel() {
        return shoplevel;
    }

    public void setShoplevel(String shoplevel) {
        this.shoplevel = shoplevel;
    }

    public String getAgentlevel() {
        return agentlevel;
    }

    public void setAgentlevel(String agentlevel) {
        this.agentlevel = agentlevel;
    }
}
