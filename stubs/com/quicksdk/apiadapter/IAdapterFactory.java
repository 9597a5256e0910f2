// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk.apiadapter;

/** Made by the framework from its settings; hands out the channel adapter's modules. */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
