package com.alrarix.merchant.data.module;

/**
 * A logistics company the merchant can ship with.
 */
public class Ship {

    private String id;
    private String logistics_name;

    /**
     * No-argument constructor for reflective JSON mapping.
     */
    public Ship() {
    }

    public String getId() {
        return id;
    }

    public String getLogistics_name() {
        return logistics_name;
    }
}
