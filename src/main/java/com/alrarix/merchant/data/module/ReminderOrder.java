/*
 * Holds one reminder entry as six string fields, either built empty and filled through setters or
 * passed all at once to the constructor in field order. Values such as read_status and orderid are
 * kept as text with no parsing or checks.
 */
package com.alrarix.merchant.data.module;

public class ReminderOrder {

    private String reminder_time;
    private String content;
    private String ordertype;
    private String orderid;
    private String orders_sn;
    /**
     * read_status is a string, so compare it with equals; it stays null until set.
     */
    private String read_status;

    public ReminderOrder() {
    }

    /**
     * Arguments are taken in field order, all six as Strings, so a swapped pair compiles silently.
     */
    public ReminderOrder(String reminder_time, String content, String ordertype, String orderid, String orders_sn, String read_status) {
        this.reminder_time = reminder_time;
        this.content = content;
        this.ordertype = ordertype;
        this.orderid = orderid;
        this.orders_sn = orders_sn;
        this.read_status = read_status;
    }

    public String getReminder_time() {
        return reminder_time;
    }

    public void setReminder_time(String reminder_time) {
        this.reminder_time = reminder_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrders_sn() {
        return orders_sn;
    }

    public void setOrders_sn(String orders_sn) {
        this.orders_sn = orders_sn;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

}
