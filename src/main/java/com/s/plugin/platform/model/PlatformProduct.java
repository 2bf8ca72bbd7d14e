/*
 * PlatformBase.pay overwrites one shared instance on every purchase; for example, amount 6 at
 * exchangeRate 10 buys 60 units.
 */
package com.s.plugin.platform.model;

/**
 * What is being bought. Product type 0 sells the game's currency at exchangeRate units per unit
 * of amount.
 */
public class PlatformProduct {
    public String productId;
    public String productName;
    public int productType;
    public String currencyName;
    public double amount;
    public int exchangeRate;
}
