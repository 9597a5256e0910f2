/*
 * Checks the notice flow that the game's init starts. Each test runs a NoticeServer with one
 * notice for demo_product, points NoticeInfo.noticeUrl at it and builds GameActivity. It then
 * waits in real time, because the reply comes back over HTTP, and idles the main looper so the
 * posted work runs. Status 2 shows DialogUtils.dialog with the notice URL after the given time;
 * status 1 and a reply that is not JSON show nothing. setUp and tearDown clear the static dialog,
 * the server and the URL, which would otherwise leak between tests.
 */
package com.belvotia.activity_393;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.belvotia.server.NoticeServer;
import com.belvotia.util.DialogUtils;
import com.belvotia.util.NoticeInfo;
import com.lib.csmaster.example.GameActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QuickDialogTest {
    private NoticeServer server;

    @Before
    public void setUp() {
        // Cleared because the field is static; a dialog left over from an earlier test would pass
        // the checks below.
        DialogUtils.dialog = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        NoticeInfo.noticeUrl = "";
    }

    /** Starts the game (whose init calls QuickDialog.quick) against a server holding this notice. */
    private void startGame(int status, int time) throws Exception {
        server = new NoticeServer(Collections.singletonMap("demo_product",
                new JSONObject().put("status", status).put("time", time).put("url", "https://notice.example/a.html")));
        NoticeInfo.noticeUrl = server.url();
        Robolectric.buildActivity(GameActivity.class).setup();
    }

    /** Waits until the given log tag appears, then a little longer for a timer that fires at once. */
    private static void waitForLog(String tag) throws InterruptedException {
        // Polls up to 100 times 50 ms for the tag, then sleeps 300 ms and idles once, so a timer
        // with time 0 posted when the tag was logged has run before the assertions.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag(tag).isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusTwoOpensThePageAfterTimeAndCloseWebClosesIt() throws Exception {
        long start = System.currentTimeMillis();
        startGame(2, 1);
        for (int i = 0; i < 100 && DialogUtils.dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With time 1, at least 1000 ms must pass between building the game and the dialog
        // appearing.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertTrue(DialogUtils.dialog.isShowing());
        WebView page = DialogUtils.dialog.getWindow().findViewById(
                DialogUtils.dialog.getContext().getResources().getIdentifier("webview", "id", "com.lib.csmaster.example"));
        assertEquals("https://notice.example/a.html", shadowOf(page).getLastLoadedUrl());

        ((QuickDialog.JSHook) shadowOf(page).getJavascriptInterface("hello")).closeweb();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DialogUtils.dialog.isShowing());
    }

    @Test
    public void statusOneOpensNothing() throws Exception {
        // With time 0, any timer would fire at once. The TIME log shows the reply was handled, yet
        // no dialog appears.
        startGame(1, 0);
        waitForLog("TIME");
        assertNull(DialogUtils.dialog);
    }

    @Test
    public void replyThatIsNotJsonOpensNothing() throws Exception {
        server = new NoticeServer(Collections.<String, JSONObject>emptyMap());
        // Points the request at a path the server has no handler for, so the reply is not the JSON
        // notice. The response log shows it arrived, and no TIME log follows.
        NoticeInfo.noticeUrl = server.url().replace("/notice", "/missing");
        Robolectric.buildActivity(GameActivity.class).setup();
        waitForLog("response");
        assertNull(DialogUtils.dialog);
        assertTrue(ShadowLog.getLogsForTag("TIME").isEmpty());
    }

    @Test
    public void noticeScreenOpensWithItsLayout() {
        // Builds QuickDialog on its own as an activity, only to check that its layout has a
        // WebView with the id webview.
        QuickDialog screen = Robolectric.buildActivity(QuickDialog.class).setup().get();
        assertTrue(screen.findViewById(screen.getResources().getIdentifier("webview", "id", screen.getPackageName())) instanceof WebView);
    }
}
