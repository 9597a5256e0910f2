// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.entity.user;

/** The paying role as the game knows it. */
public class CSMasterCpUserInfo {
    private String roleName;
    private String roleId;
    private String gameLevel;
    private String vipLevel;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
