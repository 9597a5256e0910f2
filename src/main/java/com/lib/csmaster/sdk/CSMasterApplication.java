/*
 * Application subclass whose onCreate only defers to QuickSdkApplication's startup.
 */
package com.lib.csmaster.sdk;

import com.quicksdk.QuickSdkApplication;

public class CSMasterApplication extends  QuickSdkApplication{
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
