// Stand-in for the aggregator framework (QuickSDK host), which is not available here.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quicksdk.apiadapter.IActivityAdapter;

/** Routes the game's init, exit and lifecycle calls to the channel adapter. */
public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    private static IActivityAdapter adapter() {
        return QuickSDK.factory.adtActivity();
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            if (QuickSDK.getInstance().getInitNotifier() != null) {
                QuickSDK.getInstance().getInitNotifier().onFailed("empty product code or key", "");
            }
            return;
        }
        QuickSDK.factory.adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        QuickSDK.factory.adtSdk().exit(activity);
    }

    public void onCreate(Activity activity) {
        adapter().onCreate(activity);
    }

    public void onStart(Activity activity) {
        adapter().onStart(activity);
    }

    public void onRestart(Activity activity) {
        adapter().onRestart(activity);
    }

    public void onResume(Activity activity) {
        adapter().onResume(activity);
    }

    public void onPause(Activity activity) {
        adapter().onPause(activity);
    }

    public void onStop(Activity activity) {
        adapter().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        adapter().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        adapter().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        adapter().onActivityResult(activity, requestCode, resultCode, data);
    }
}
