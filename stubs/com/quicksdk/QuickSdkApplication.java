// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk;

import android.app.Application;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;

import java.io.InputStream;

/** Loads the framework's settings, makes the adapter factory they name and starts the adapter. */
public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = getAssets().open("quicksdk_config.properties")) {
            AppConfig.getInstance().load(in);
            if (QuickSDK.factory == null) {
                QuickSDK.factory = (IAdapterFactory) Class.forName(AppConfig.getInstance()
                        .getConfigValue("adapter_factory")).getDeclaredConstructor().newInstance();
            }
        } catch (Exception e) {
            throw new IllegalStateException("no channel adapter", e);
        }
        QuickSDK.factory.adtActivity().onApplicationInit(getApplicationContext());
    }
}
