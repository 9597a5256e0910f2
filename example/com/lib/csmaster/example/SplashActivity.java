/*
 * Fills the two hooks of CSMasterSplashActivity: it does nothing before the splash, and when the
 * splash ends it starts GameActivity and finishes itself.
 */
package com.lib.csmaster.example;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lib.csmaster.sdk.CSMasterSplashActivity;

/** The example game's launcher: after the splash it opens the game. */
public class SplashActivity extends CSMasterSplashActivity {
    @Override
    public void onSplashBefore(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void onSplashFinish() {
        startActivity(new Intent(this, GameActivity.class));
        finish();
    }
}
