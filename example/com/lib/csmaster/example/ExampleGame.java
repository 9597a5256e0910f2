/*
 * Runs one whole game session under Robolectric and prints what the SDK reports at each step. A
 * local NoticeServer holds a notice for demo_product, and NoticeInfo.noticeUrl is pointed at it.
 * The run then starts whatever activity the manifest names as launcher and lets the splash time
 * pass. It builds the game from the intent the splash started and closes the notice dialog. After
 * that it goes through login, three role reports, a payment, logout and quit on the one
 * CSMasterSDK singleton. At the end it stops the server and empties the static URL, so it does not
 * carry into later runs in the same JVM.
 */
package com.lib.csmaster.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvotia.server.NoticeServer;
import com.belvotia.util.DialogUtils;
import com.belvotia.util.NoticeInfo;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.CSMasterSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

/** One game session with made-up values, from the launcher to quit. Run: mvn -q test -Dtest=ExampleGame */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws Exception {
        // Sends android.util.Log output to the console, so the SDK's own log lines appear between
        // the printed results.
        ShadowLog.stream = System.out;
        NoticeServer server = new NoticeServer(Collections.singletonMap("demo_product",
                new JSONObject().put("status", 2).put("time", 1).put("url", "https://notice.example/today.html")));
        // Must be set before the game activity is built, because the game's init sends its notice
        // request to this address.
        NoticeInfo.noticeUrl = server.url();
        CSMasterSDK sdk = CSMasterSDK.getInstance();

        // The launcher, as Android finds it in the manifest; the splash hands over to the game.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Looked up from the manifest rather than named here; if no launcher is declared,
        // resolveActivity returns null and this line throws.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        // Four seconds of looper time is past the 2900 to 3100 ms in which
        // CSMasterSplashActivityTest sees the splash start the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // getNextStartedActivity takes the intent the splash started, so the game is built from
        // the same intent a real launch would use.
        Activity game = Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // The notice is fetched over HTTP and shown only after its time in seconds (1 here). This
        // polls up to 100 times 50 ms, about 5 s, and idles the looper each round. If the dialog
        // is still null afterwards, the next line throws a NullPointerException.
        for (int i = 0; i < 100 && (DialogUtils.dialog == null || !DialogUtils.dialog.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The webview id is looked up by name in the game's package, the same way Util.getResID
        // finds the dialog's layout.
        WebView page = (WebView) DialogUtils.dialog.getWindow().findViewById(
                game.getResources().getIdentifier("webview", "id", game.getPackageName()));
        System.out.println("notice dialog: " + shadowOf(page).getLastLoadedUrl());
        // Dismisses the notice before the login dialog opens.
        DialogUtils.disDialog();

        // Opens the channel's name dialog; the callback runs only once a button on it is pressed
        // below.
        sdk.login(game, print("login"));
        AlertDialog login = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(login).getView()).setText("player1");
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets whatever the click posted to the main looper finish, so login completes
        // before the role reports.
        shadowOf(Looper.getMainLooper()).idle();

        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo();
        role.setZoneId("1");
        role.setZoneName("Zone 1");
        role.setRoleName("Hero");
        role.setRoleId("r100");
        role.setBalance("50");
        role.setVipLevel("2");
        role.setGameLevel("10");
        // Milliseconds. The SDK passes this on in whole seconds, truncated: CSMasterSDKTest sees
        // 1234567 arrive as 1234, so this value arrives as 1700000000.
        role.setRoleCTime(1700000000123L);
        // CREATE_ROLE is reported as a created role and the other two actions are not; the zone id
        // is kept by the user adapter as its server id.
        for (CSMasterGameAction action : new CSMasterGameAction[]{CSMasterGameAction.CREATE_ROLE,
                CSMasterGameAction.ENTER_SERVER, CSMasterGameAction.LEVEL_UP}) {
            sdk.submitUserInfo(game, action, role);
        }

        CSMasterCpUserInfo payer = new CSMasterCpUserInfo();
        payer.setRoleName("Hero");
        payer.setRoleId("r100");
        payer.setGameLevel("10");
        payer.setVipLevel("2");
        CSMasterCpPayInfo payInfo = new CSMasterCpPayInfo();
        payInfo.setCpUserInfo(payer);
        payInfo.setZoneId("1");
        payInfo.setZoneName("Zone 1");
        payInfo.setProductNameNoCount("Gems");
        // With count 60 the payment subject becomes 60Gems; with a count of 1 it would be just
        // Gems.
        payInfo.setCount(60);
        payInfo.setAmount("6");
        payInfo.setProductId("gems60");
        // Operate is unpaid unless setPaidForTest(true) has been called, so here this prints pay
        // failed with code -100201.
        sdk.doPayBySDK(game, payInfo, print("pay"));

        // Registered just before logout, so the next line's logout reaches it and prints a switch
        // account failure with code -1000103.
        sdk.setFloatViewSwitchAccountListener(game, print("switch account"));
        sdk.logout(game, null);
        // Prints true, which is why quit below opens an exit dialog instead of calling quit() at
        // once.
        System.out.println("hadPlatformQuitUI: " + sdk.hadPlatformQuitUI());
        sdk.quit(game, new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                System.out.println("quit: the game closes");
            }
        });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clicking Exit calls quit() and also starts an ACTION_VIEW activity; idling lets the
        // posted work run.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        NoticeInfo.noticeUrl = "";
    }

    /**
     * A CSMasterGotUserInfo is printed field by field, since the class defines no text form here;
     * any other result goes through string concatenation.
     */
    private static <T> CSMasterCallBack<T> print(final String name) {
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                if (result instanceof CSMasterGotUserInfo) {
                    CSMasterGotUserInfo user = (CSMasterGotUserInfo) result;
                    System.out.println(name + ": uid=" + user.getUid() + " name=" + user.getUserName() + " token=" + user.getToken());
                } else {
                    System.out.println(name + ": " + result);
                }
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println(name + " failed: " + errorInfo.getCode() + " " + errorInfo.getMessage());
            }
        };
    }
}
