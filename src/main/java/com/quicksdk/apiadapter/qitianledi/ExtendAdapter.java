/*
 * Extension hook for channel-specific functions, none of which this channel provides:
 * isFunctionSupported is false for every function code and callFunction returns an empty string
 * without acting.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {
	
	
	private final String TAG = "channel.qitianledi";

	public ExtendAdapter() {
		
	}
	
	private static class AdapterHolder{
		private static ExtendAdapter instance = new ExtendAdapter();
	}
	
	public static ExtendAdapter getInstance(){
		return AdapterHolder.instance;
	}
	
	
	@Override
	public String callFunction(Activity activity,int function) {
		Log.d(TAG,"callFunction");
		return "";
	}

	@Override
	public boolean isFunctionSupported(int function) {
		Log.d(TAG,"isSupportedFunc");
		return false;
	}
}
