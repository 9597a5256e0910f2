/*
 * Hosts the game and passes each Android lifecycle callback, new intent and activity result to the
 * CSMasterSDK singleton, each time after the framework's own super call.
 */
package com.lib.csmaster.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lib.csmaster.sdk.CSMasterSDK;

/** The example game's activity: it starts the SDK and forwards its lifecycle to it. */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the SDK's onCreate. This init starts the notice fetch and reports the
        // channel's init result, so every build of this activity initializes again, which the
        // tests rely on.
        CSMasterSDK.getInstance().initGameActivity(this);
        CSMasterSDK.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CSMasterSDK.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CSMasterSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CSMasterSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CSMasterSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CSMasterSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CSMasterSDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CSMasterSDK.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CSMasterSDKTest's lifecycleReachesTheActivityAdapter checks that each of these forwarded
        // calls shows up in the channel adapter's log.
        CSMasterSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
