/*
 * Checks the two timings of CSMasterSplashActivity through the example SplashActivity. Right after
 * a build, the window is white and the splash image appears in the orientation masterConfig asks
 * for. The game then starts between 2900 and 3100 ms of looper time. When two seconds of real time
 * have already passed, the game starts without the splash image view ever being found.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.lib.csmaster.example.GameActivity;
import com.lib.csmaster.example.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSplashActivityTest {
    @Test
    public void underTwoSecondsShowsSplashImageThenFinishesAfter2000ms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 0xffffffff is opaque white, and the window has it straight after setup.
        assertEquals(0xffffffff, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        ImageView image = splash.findViewById(splash.getResources().getIdentifier("iv_splash", "id", splash.getPackageName()));
        assertNotNull(image.getDrawable());
        // The orientation follows masterConfig.isLandscape: landscape when it is true, portrait
        // otherwise.
        assertEquals(CSMasterSDK.getInstance().masterConfig.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After 1000 plus 1900 ms of looper time nothing has started, and 200 ms more starts the
        // game, so the 2000 ms wait is not counted from setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoSecondsOrMoreFinishesAtOnce() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A real sleep on the test thread; after it, 1000 ms of looper time is enough to start the
        // game, and iv_splash is never found.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(splash.findViewById(splash.getResources().getIdentifier("iv_splash", "id", splash.getPackageName())));
    }
}
