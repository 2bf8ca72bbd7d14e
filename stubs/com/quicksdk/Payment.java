package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/**
 * Stand-in for QuickSDK (sign-in and billing), which no registry serves: it signs in and charges
 * nobody, and holds only what this project calls plus what its tests need to drive it.
 */
public class Payment {

    private static Payment instance;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    private boolean pays;
    private OrderInfo orderInfo;

    /**
     * Only a test calls this: until then every order stays unpaid.
     */
    public void setPays(boolean pays) {
        this.pays = pays;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * This stub charges nothing and answers at once, failing unless setPays(true) was called,
     * whereas QuickSDK's pay opens the channel's payment instead.
     */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        this.orderInfo = orderInfo;
        if (pays) {
            QuickSDK.getInstance().getPayNotifier().onSuccess(UUID.randomUUID().toString(),
                    orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(),
                    "unpaid: this stand-in charges nobody", String.valueOf(System.currentTimeMillis()));
        }
    }
}
