// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.entity;

/** An error code and message for the game. */
public class CSMasterErrorInfo {
    private int code;
    private String message;

    public CSMasterErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
