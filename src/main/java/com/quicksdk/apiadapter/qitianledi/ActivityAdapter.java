/*
 * Receives the host game's Android activity lifecycle events for this channel. Every callback only
 * logs, except onResume, which shows the channel library's floating view again when UserAdapter
 * reports a logged-in user. Callers share one instance obtained through getInstance.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvotia.util.Operate;
import com.quicksdk.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {
	
	private final String TAG = "channel.qitianledi";

	public ActivityAdapter() {
	}

	/**
	 * Holder class idiom: the JVM initializes AdapterHolder, and so creates the single instance,
	 * only on the first getInstance call.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter instance = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
		Log.i(TAG, "onActivityResult");
		
		
	}

	@Override
	public void onApplicationInit(Context applicationContext) {
		
		Log.d(TAG, "onApplicationInit");
		
		// 初始化在SdkAdapter里面，此处可以不处理

	}

	@Override
	public void onCreate(Activity activity) {
		
		
		Log.i(TAG, "onCreate");

		// Activity onCreate时调用，可能存在多次调用
		

	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		
		
		Log.i(TAG, "onNewIntent");
		
		// 为singleTask 启动模式activity 在已经启动的情况下此函数才会被调用
		
	}

	@Override
	public void onPause(Activity activity) {
		
		
		Log.i(TAG, "onPause");
		
	}

	@Override
	public void onRestart(Activity activity) {
		
		
		Log.i(TAG, "onRestart");

		
	}

	@Override
	public void onResume(Activity activity) {
		
		
		Log.i(TAG, "onResume");

		// 已登录时展示浮点
		if(UserAdapter.getInstance().getUserInfo(activity) != null){
			Operate.showFloatView(activity, 50,100,false);
		}
	}

	@Override
	public void onStart(Activity activity) {
		
		
		Log.d(TAG, "onStart");
		
	}

	@Override
	public void onStop(Activity activity) {
		

		Log.i(TAG, "onStop");
		
	}

}
