/*
 * Initializes the channel library and routes its callbacks to the framework's notifiers. init
 * resolves the app's launcher activity and builds a CallbackListener that reports the init result
 * and login cancellation. That listener forwards login data to UserAdapter.loginSuccess. The
 * listener is kept in a field of this singleton and passed to Operate.init together with a second
 * listener for pay and login cancellation. exit defers to the library's quit flow, and the
 * remaining methods return fixed version and dialog settings.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belvotia.util.CallbackListener;
import com.belvotia.util.LoadPayCallBackLinstener;
import com.belvotia.util.Operate;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

public class SdkAdapter implements ISdkAdapter {
	
	
	private final String TAG = "channel.qitianledi";
	private CallbackListener callbackListener;
	
	
	public SdkAdapter() {
		
	}
	
	private static class AdapterHolder{
		private static SdkAdapter instance = new SdkAdapter();
	}
	
	public static SdkAdapter getInstance(){
		return AdapterHolder.instance;
	}
	
	@Override
	public void init(Activity hostActivity) {

		try {
			
			Log.d(TAG, "init");
			
			//游戏的主Activity
			Intent intent = new Intent(Intent.ACTION_MAIN, null);
			// A MAIN/LAUNCHER intent restricted to this package resolves to the app's launcher
			// activity, whose class name the library's init receives.
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setPackage(hostActivity.getApplication().getPackageName());
			// If no launcher activity matches, resolveActivity returns null and the dereference
			// throws; the catch below then reports it as an init failure.
			String launcherActivityName = hostActivity.getPackageManager()
					.resolveActivity(intent, 0).activityInfo.name;
			Log.d(TAG, "launcherActivityName: " + launcherActivityName);
			
			//初始化回调
			callbackListener = new CallbackListener(){

				@Override
				public boolean init(boolean result) {
					//初始化结果
					if(result){
						Log.d(TAG,"init success");
						if (QuickSDK.getInstance().getInitNotifier() != null) {
							QuickSDK.getInstance().getInitNotifier()
									.onSuccess();
						}
					} else {
						Log.d(TAG, "init failed");
						if (QuickSDK.getInstance().getInitNotifier() != null) {
							QuickSDK.getInstance().getInitNotifier()
									.onFailed("init failed", "");
						}
					}
					// The result goes back to the library unchanged after the notifier is told.
					return result;
					
				}

				@Override
				public void loginBackKey(boolean result) {
					// Only false counts as a cancellation; true is ignored, because a successful
					// login arrives through loginReback instead.
					if(!result){
						Log.d(TAG,"login cancel");
						if (QuickSDK.getInstance().getLoginNotifier() != null) {
							QuickSDK.getInstance().getLoginNotifier()
									.onCancel();
						}
					}
				}

				// Login results arrive here rather than from UserAdapter.login, which only opens
				// the library's screen.
				@Override
				public void loginReback(String loginUsrName, String loginOpenID) {
					//登录回调返回的用户信息交给UserAdapter保存
					
					UserAdapter.getInstance().loginSuccess(loginUsrName, loginOpenID);
					
				}};
				
				
				//初始化
				Operate.init(hostActivity, AppConfig.getInstance().getConfigValue("channel_game_id"), hostActivity.getApplication().getPackageName(), launcherActivityName, callbackListener, new LoadPayCallBackLinstener(){

					// The result flag is ignored: every call reports a cancel with an empty order
					// id.
					@Override
					public void isPayBack(boolean result) {
						
						Log.d(TAG,"pay cancel");
						if (QuickSDK.getInstance().getPayNotifier() != null) {
							QuickSDK.getInstance().getPayNotifier()
									.onCancel("");
						}
						
					}

					// The result flag is ignored: every call reports a login cancel.
					@Override
					public void isloadBack(boolean result) {
						
						Log.d(TAG,"login cancel");
						if (QuickSDK.getInstance().getLoginNotifier() != null) {
							QuickSDK.getInstance().getLoginNotifier()
									.onCancel();
						}
						
					}});
				
		} catch (Exception e) {
			
			// Catches failures from launcher resolution and from Operate.init alike.
			Log.d(TAG,
					"init exception;message=" + e.getMessage());
			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK
						.getInstance()
						.getInitNotifier()
						.onFailed(e.getMessage(),
								e.getStackTrace().toString());
			}
		}

	}

	@Override
	public void exit(final Activity hostActivity) {
		

		Log.d(TAG, "exit");
		// 在游戏中点击退出游戏按钮时调用，调用渠道提供的退出方法
		Operate.finishGame(hostActivity, new Operate.QuitListener() {
			
			@Override
			public void isComeForum(boolean result) {
				// The exit notifier fires only when the library reports true, and only after a
				// browser VIEW intent has been started; on false the framework hears nothing.
				if(result) {
					Intent intent = new Intent("android.intent.action.VIEW",
							Uri.parse("http://forum.example"));
					hostActivity.startActivity(intent);
					
					
					Log.d(TAG, "exit success");

					if (QuickSDK.getInstance().getExitNotifier() != null) {
						QuickSDK.getInstance().getExitNotifier()
								.onSuccess();
					}
				}
			}
		});
	}

	@Override
	public void checkUpdate(Activity activity) {
		
		
	}

	@Override
	public String getSdkSubVersion() {
		// 游戏SDK子版本号，用于标识sdk的修改版本
		return "7";
	}

	@Override
	public String getChannelSdkVersion() {
		// 游戏SDK版本号。
		return "6.2.0";
	}

	@Override
	public boolean isShowExitDialog() {
		//如果渠道有需要显示退出确认弹框需要重写此方法，并且返回true
		return true;
	}

}
