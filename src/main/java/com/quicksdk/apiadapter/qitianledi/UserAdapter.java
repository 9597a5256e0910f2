/*
 * Holds this channel's login session and connects login, logout and role updates between the
 * framework and the channel library. login only opens the library's main screen. The result
 * arrives later through SdkAdapter's listener, which calls loginSuccess to build the UserInfo and
 * pass it, with the login notifier, to Connect. loginSuccess reuses the activity saved by login,
 * so login must run first. userInfo is non-null from loginSuccess until logout, and
 * ActivityAdapter reads it to decide whether to show the float view.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.util.Log;

import com.belvotia.util.Operate;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {

	private final String TAG = "channel.qitianledi";
	/**
	 * Null means no user is logged in.
	 */
	private UserInfo userInfo = null;
	private String serverId = null;
	/**
	 * Saved by login for loginSuccess, which receives no activity of its own.
	 */
	private Activity activity;

	public UserAdapter() {

	}

	private static class AdapterHolder {
		private static UserAdapter instance = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Server id from the last setGameRoleInfo call; null before the first one.
	 */
	public String getmSeverId() {
		return serverId;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		Log.d(TAG, "getUserInfo");
		return userInfo;
	}

	@Override
	public void login(Activity activity) {
		// 渠道SDK的登录操作 注销切换账号等动作最终要收到登录的回调，通过统一的回调处理登录成功之后的流程
		// 在登录成功后调用 QuickSDK.getInstance().getLoginNotifier()，将登录结果回调给游戏进行处理
		try {
			Log.d(TAG, "login");
			this.activity = activity;
			Operate.startMain(activity);
		} catch (Exception e) {
			Log.d(TAG,
					"login excaption;message=" + e.getMessage());
			if (QuickSDK.getInstance().getLoginNotifier() != null) {
				QuickSDK
						.getInstance()
						.getLoginNotifier()
						.onFailed(
								"异常：" + e.getMessage(),
								e.getStackTrace().toString());
			}

		}
	}

	public void loginSuccess(String usrName, String openId) {
		Log.d(TAG, "loginSuccess");
		// 在登录成功后调用 QuickSDK.getInstance().getLoginNotifier()，将登录结果回调给游戏进行处理
		userInfo = new UserInfo();
		// The channel user name is stored as the token and the open id as the UID.
		userInfo.setToken(usrName);
		userInfo.setUserName("noName");
		userInfo.setUID(openId);
		Operate.showFloatView(activity, 50,100,false);   //展示浮点
		// The framework's notifier is handed on, so the game gets the login result from Connect
		// rather than from this method.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());


	}

	@Override
	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		// 游戏在注销或则切换帐号时，会调用SDK的logout，注销成功后调用QuickSDK.getInstance().getLogoutNotifier()，将注销结果回调给游戏进行处理

		try {
			// Cleared before the float view is destroyed, so the session ends even if
			// destroyFloatView throws.
			userInfo = null;
			Operate.destoryFloatView(activity);   //清除关闭展现浮点
			Log.d(TAG, "logout success");
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier().onSuccess();
			}

		} catch (Exception e) {
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier()
						.onFailed("注销失败", e.toString());
			}
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
                                boolean isCreateRole) {
		// gameRoleInfo must be non-null; isCreateRole and activity are not used.
		this.serverId = gameRoleInfo.getServerID();
		Log.d(TAG, "setGameRoleInfo");

	}
}
