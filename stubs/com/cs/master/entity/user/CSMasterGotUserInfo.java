// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.entity.user;

/** The game's user after the publisher's sign-in. */
public class CSMasterGotUserInfo {
    private String uid;
    private String userName;
    private String token;

    public CSMasterGotUserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
