/*
 * Declares one contract: implementers report an int type through getType.
 */
package com.alrarix.merchant.data.module;

public interface OrderListDataAble {

    int getType();
}
