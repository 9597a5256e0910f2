/*
 * Abstract splash screen over QuickSdkSplashActivity that keeps the splash up for at least two
 * seconds. startTime is taken in whole seconds in onCreate and again in onResume. When
 * onSplashStop runs, two or more elapsed seconds go straight to onSplashFinish. Otherwise a
 * full-screen layout shows a landscape or portrait image chosen from the CSMaster config, and
 * onSplashFinish runs after 2000 ms more. Subclasses supply onSplashBefore, called right after the
 * parent's onCreate, and onSplashFinish.
 */
package com.lib.csmaster.sdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quicksdk.QuickSdkSplashActivity;

public abstract class CSMasterSplashActivity extends QuickSdkSplashActivity {

    private long startTime = 0;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis() / 1000;
        super.onCreate(savedInstanceState);
        onSplashBefore(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on resume means time spent in the background does not count toward the two
        // seconds.
        startTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        long endTime = System.currentTimeMillis() / 1000;
        Log.i("libMaster", "endTime:" + endTime + "  -  startTime:" + startTime);
        // Seconds are truncated before subtracting. A start at 100.9 s and an end at 102.1 s give
        // 102 - 100 = 2, so the splash finishes at once.
        if (endTime - startTime >= 2) {
            onSplashFinish();
        } else {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置布局文件
            setContentView(this.getResources().getIdentifier("csmaster_splash_9377", "layout", this.getPackageName()));
            // The layout, view id and images are looked up by resource name at runtime through
            // getIdentifier, rather than through compiled R ids.
            imageView = findViewById(this.getResources().getIdentifier("iv_splash", "id", this.getPackageName()));
            if (CSMasterSDK.getInstance().masterConfig.isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                imageView.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),
                        this.getResources().getIdentifier("bg_master_splash_land", "drawable", this.getPackageName())));
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                imageView.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),
                        this.getResources().getIdentifier("bg_master_splash_port", "drawable", this.getPackageName())));
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onSplashFinish();
                }
            }, 2000);
        }
    }

    public abstract void onSplashBefore(Context context, Bundle savedInstanceState);

    public abstract void onSplashFinish();
}
