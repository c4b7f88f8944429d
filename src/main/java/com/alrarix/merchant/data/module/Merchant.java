/*
 * Snapshot of a merchant's profile and balances, shaped after the sample in the class comment;
 * MerchantApplication keeps the current one through setMerchant and getMerchant. It implements
 * Serializable with no serialVersionUID declared, so the runtime derives one from the class shape.
 * Adding, removing or retyping a field therefore makes earlier serialized copies unreadable.
 * Balances stay Strings, and the sample lists both 15293.00 and 15293 for cash, so code reading
 * them must accept either form.
 */
package com.alrarix.merchant.data.module;

import java.io.Serializable;

public class Merchant implements Serializable {
    /**
     * uid : 63
     * shopname :
     * photo :
     * levelname : 体验
     * agentname : 县
     * cash : 15293.00
     * coupon : 16.00
     * couponyunfei : 2485.50
     * yuanbao : 240.00
     * session_status : OK
     * rebateicon : 1
     *
     * {"uid":"63","shopname":"","photo":"","levelname":"体验","agentname":"县",
     * "cash":15293,"coupon":16,"couponyunfei":2485.5,"yuanbao":240,"session_status":"OK","rebateicon":1}
     */

    private String uid;
    private String shopname;
    private String photo;
    private String levelname;
    private String agentname;
    private String cash;
    private String coupon;
    private String couponyunfei;
    private String yuanbao;
    /**
     * Compared as text; the sample value is "OK" in upper case, so a case-sensitive equals must
     * match that.
     */
    private String session_status;
    /**
     * The only non-String field; as an Integer it can be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer rebateicon;

    public Merchant() { }

    /**
     * Eleven arguments in field order, and the first ten are Strings, so misplaced values compile
     * without complaint.
     */
    public Merchant(String uid, String shopname, String photo, String levelname, String agentname, String cash, String coupon, String couponyunfei, String yuanbao, String session_status, Integer rebateicon) {
        this.uid = uid;
        this.shopname = shopname;
        this.photo = photo;
        this.levelname = levelname;
        this.agentname = agentname;
        this.cash = cash;
        this.coupon = coupon;
        this.couponyunfei = couponyunfei;
        this.yuanbao = yuanbao;
        this.session_status = session_status;
        this.rebateicon = rebateicon;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCouponyunfei() {
        return couponyunfei;
    }

    public void setCouponyunfei(String couponyunfei) {
        this.couponyunfei = couponyunfei;
    }

    public String getYuanbao() {
        return yuanbao;
    }

    public void setYuanbao(String yuanbao) {
        this.yuanbao = yuanbao;
    }

    public String getSession_status() {
        return session_status;
    }

    public void setSession_status(String session_status) {
        this.session_status = session_status;
    }

    public Integer getRebateicon() {
        return rebateicon;
    }

    public void setRebateicon(Integer rebateicon) {
        this.rebateicon = rebateicon;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting Strings but not rebateicon. With the
        // sample data it starts Merchant{uid='63', shopname='', and ends rebateicon=1}, and a null
        // String prints as 'null'.
        return "Merchant{" +
                "uid='" + uid + '\'' +
                ", shopname='" + shopname + '\'' +
                ", photo='" + photo + '\'' +
                ", levelname='" + levelname + '\'' +
                ", agentname='" + agentname + '\'' +
                ", cash='" + cash + '\'' +
                ", coupon='" + coupon + '\'' +
                ", couponyunfei='" + couponyunfei + '\'' +
                ", yuanbao='" + yuanbao + '\'' +
                ", session_status='" + session_status + '\'' +
                ", rebateicon=" + rebateicon +
                '}';
    }
}
