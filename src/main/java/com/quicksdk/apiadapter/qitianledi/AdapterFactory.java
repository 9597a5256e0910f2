/*
 * Entry point through which the QuickSDK framework gets this channel's module adapters. Each adt
 * method returns the process-wide singleton of the matching adapter class, so repeated calls
 * return the same object. The state those objects keep, such as the logged-in user, the server id
 * and the init callback, is therefore shared by every caller.
 */
package com.quicksdk.apiadapter.qitianledi;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

/**
 * 实现IAdapterFactory接口，各方法返回各个模块的单例。
 *
 */
public class AdapterFactory implements IAdapterFactory {
	/**
	 * Holds no state of its own; separate factory instances still hand out the same singletons.
	 */
	public AdapterFactory(){
		
	}
	
	/* (non-Javadoc)
	 * @see com.quicksdk.apiadapter.IAdapterFactory#adtActivity()
	 */
	@Override
	public IActivityAdapter adtActivity() {
		//实现方法中返回ActivityAdapter的单例
		return ActivityAdapter.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.quicksdk.apiadapter.IAdapterFactory#adtExtend()
	 */
	@Override
	public IExtendAdapter adtExtend() {
		//实现方法中返回ExtendAdapter的单例
		return ExtendAdapter.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.quicksdk.apiadapter.IAdapterFactory#adtPay()
	 */
	@Override
	public IPayAdapter adtPay() {
		//实现方法中返回PayAdapter的单例
		return PayAdapter.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.quicksdk.apiadapter.IAdapterFactory#adtSdk()
	 */
	@Override
	public ISdkAdapter adtSdk() {
		//实现方法中返回SdkAdapter的单例
		return SdkAdapter.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.quicksdk.apiadapter.IAdapterFactory#adtUser()
	 */
	@Override
	public IUserAdapter adtUser() {
		//实现方法中返回UserAdapter的单例 
		return UserAdapter.getInstance();
	}


}
