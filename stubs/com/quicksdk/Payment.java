// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/** Makes the framework's order id and hands the order to the channel adapter. */
public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String orderId = UUID.randomUUID().toString().replace("-", "");
        QuickSDK.factory.adtPay().pay(activity, orderId, "", orderInfo, roleInfo);
    }
}
