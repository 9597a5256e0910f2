// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.entity.pay;

/** The order the publisher made for a payment. */
public class CSMasterGotPayInfo {
    private String orderId;

    public CSMasterGotPayInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
