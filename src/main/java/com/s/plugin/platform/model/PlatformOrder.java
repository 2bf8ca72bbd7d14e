/*
 * Filled by PlatformBase.pay with only orderId, then handed to doPay.
 */
package com.s.plugin.platform.model;

/**
 * The game's order, handed to the channel with the product being bought.
 */
public class PlatformOrder {
    public String orderId;
}
