// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterCpUserInfo;

/** What the game fills in to pay; the amount is a whole number as text. */
public class CSMasterCpPayInfo {
    private CSMasterCpUserInfo cpUserInfo;
    private String zoneId;
    private String zoneName;
    private String productNameNoCount;
    private int count;
    private String amount;
    private String productId;

    public CSMasterCpUserInfo getCpUserInfo() {
        return cpUserInfo;
    }

    public void setCpUserInfo(CSMasterCpUserInfo cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getProductNameNoCount() {
        return productNameNoCount;
    }

    public void setProductNameNoCount(String productNameNoCount) {
        this.productNameNoCount = productNameNoCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
