// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/** Routes the game's user calls to the channel adapter. */
public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        QuickSDK.factory.adtUser().login(activity);
    }

    public void logout(Activity activity) {
        QuickSDK.factory.adtUser().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i("quicksdk", "setGameRoleInfo isCreateRole=" + isCreateRole);
        QuickSDK.factory.adtUser().setGameRoleInfo(activity, roleInfo, isCreateRole);
    }
}
