package com.alrarix.merchant.data.module;

import java.io.Serializable;

/**
 * One negotiation entry of a refund. Serializable because it travels inside RebateOrderDetail
 * in an Intent. type "0" is the application, "1" a refusal; param is JSON text with
 * refundmoney, refundpoints and refundfare; photo1..3 are relative image paths.
 */
public class RebateLog implements Serializable {

    private String type;
    private String info;
    private String createtime;
    private String intro;
    private String param;
    private String photo1;
    private String photo2;
    private String photo3;
    private String desc;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public RebateLog() {
    }

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIntro() {
        return intro;
    }

    public String getParam() {
        return param;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getDesc() {
        return desc;
    }
}
