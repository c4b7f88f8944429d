/*
 * String constants naming how a load was started: init, pull down or pull up.
 */
package com.alrarix.merchant.order.list.category;

public class Operate {
    public static final String INIT = "init";
    public static final String PULL_DOWN = "pull_down";
    public static final String PULL_UP = "pull_up";
}
