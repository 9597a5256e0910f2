// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    void init(Activity hostActivity);

    void exit(Activity hostActivity);

    void checkUpdate(Activity activity);

    String getSdkSubVersion();

    String getChannelSdkVersion();

    boolean isShowExitDialog();
}
