package com.alrarix.merchant.data.module;

/**
 * Entry of an order's shipinfo list. The server may send empty objects and no member is read,
 * so this holds no fields.
 */
public class ShipInfo {

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public ShipInfo() {
    }
}
