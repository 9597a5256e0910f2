/*
 * Exercises CSMasterSDK end to end against the channel adapter and Operate. It checks the outcomes
 * through recorded callbacks, log lines under fixed tags, and views on the game's window. The SDK
 * is a singleton, so setUp rebuilds GameActivity, which runs the SDK's init again. It also removes
 * the switch listener, logs out and sets Operate to unpaid, and this reset is what keeps the tests
 * apart. The helpers drive the dialogs Operate opens: login types a name and presses the positive
 * button, and click presses a button on the latest dialog and then idles the main looper.
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.belvotia.util.NoticeInfo;
import com.belvotia.util.Operate;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.example.GameActivity;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.qitianledi.AdapterFactory;
import com.quicksdk.apiadapter.qitianledi.UserAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSDKTest {
    /**
     * getInstance gives the same object in every test, so state one test leaves behind persists
     * unless setUp clears it.
     */
    private final CSMasterSDK sdk = CSMasterSDK.getInstance();
    private Activity game;

    /**
     * Stores the last success result and the last error; both start null, so which field is set
     * shows which callback ran.
     */
    static class Recorder<T> implements CSMasterCallBack<T> {
        T result;
        CSMasterErrorInfo error;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onFailed(CSMasterErrorInfo error) {
            this.error = error;
        }
    }

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Order matters here: the listener is removed before logout, so a listener left from an
        // earlier test is not told about this logout.
        sdk.setFloatViewSwitchAccountListener(game, null);
        sdk.logout(game, null);
        Operate.setPaidForTest(false);
    }

    /** The last message logged under the tag that contains the text, or null. */
    private static String logged(String tag, String text) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps overwriting, so the latest matching message wins; the result is null when no
            // message under the tag contains the text.
            found = item.msg.contains(text) ? item.msg : found;
        }
        return found;
    }

    private static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the work the click posted to the main looper finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Recorder<CSMasterGotUserInfo> login(String name) {
        Recorder<CSMasterGotUserInfo> login = new Recorder<>();
        sdk.login(game, login);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        click(AlertDialog.BUTTON_POSITIVE);
        return login;
    }

    private static boolean floatViewOn(Activity activity) {
        // Operate tags its float view floatView and adds it to the decor view, so a tag search
        // there tells whether it is showing.
        return activity.getWindow().getDecorView().findViewWithTag("floatView") != null;
    }

    private Recorder<Bundle> pay(int count) {
        CSMasterCpPayInfo payInfo = new CSMasterCpPayInfo();
        // An empty CSMasterCpUserInfo is enough, since these tests check only the subject, the
        // count and the amount.
        payInfo.setCpUserInfo(new CSMasterCpUserInfo());
        payInfo.setProductNameNoCount("Gems");
        payInfo.setCount(count);
        payInfo.setAmount("6");
        Recorder<Bundle> pay = new Recorder<>();
        sdk.doPayBySDK(game, payInfo, pay);
        return pay;
    }

    @Test
    public void appStartHandsApplicationInitToTheAdapter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSMasterApplication);
        // The app class in this run is CSMasterApplication, and its startup passes
        // onApplicationInit to the channel adapter before any activity exists.
        assertNotNull(logged("channel.qitianledi", "onApplicationInit"));
    }

    @Test
    public void initPassesChannelGameIdAndReportsSuccess() {
        // Operate.init receives the channel game id 393; the trailing space keeps a longer id such
        // as 3930 from matching.
        assertNotNull(logged("belvotia", "init gameId=393 "));
        assertNotNull(logged("channel.qitianledi", "init success"));
        // Init also fills NoticeInfo.productCode, which is the code NoticeServer looks up.
        assertEquals("demo_product", NoticeInfo.productCode);
    }

    @Test
    public void initWithoutChannelGameIdFailsAndLoginThenDoesNothing() throws Exception {
        // An empty config leaves no channel game id, so Operate.init reports false. The rebuilt
        // game then logs init failed, and a later login opens no dialog.
        AppConfig.getInstance().load(new ByteArrayInputStream(new byte[0]));
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertNotNull(logged("channel.qitianledi", "init failed"));
        sdk.login(game, new Recorder<CSMasterGotUserInfo>());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void loginReturnsTheChannelUserAndShowsTheFloatView() {
        CSMasterGotUserInfo user = login("player1").result;
        // The typed name comes back as the token and the user name is always noName; the uid is
        // logged with noName by dologin under Operatee.
        assertEquals("player1", user.getToken());
        assertEquals("noName", user.getUserName());
        assertNotNull(logged("Operatee", "dologin " + user.getUid() + ", noName"));
        assertTrue(floatViewOn(game));
    }

    @Test
    public void loginCancelAndFailureGiveTheirCodes() {
        Recorder<CSMasterGotUserInfo> cancel = new Recorder<>();
        sdk.login(game, cancel);
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancel gives -100101, and a login with an empty name gives -100103 instead of a user.
        assertEquals(-100101, cancel.error.getCode());
        assertEquals(-100103, login("").error.getCode());
    }

    @Test
    public void resumeShowsTheFloatViewOnlyWhileLoggedIn() {
        // A game built before login shows no float view, while one built after login gets it; the
        // login state therefore outlives the activity it was made in.
        assertFalse(floatViewOn(Robolectric.buildActivity(GameActivity.class).setup().get()));
        login("player1");
        assertTrue(floatViewOn(Robolectric.buildActivity(GameActivity.class).setup().get()));
    }

    @Test
    public void logoutClearsTheUserAndTellsTheSwitchListener() {
        login("player1");
        Recorder<CSMasterGotUserInfo> listener = new Recorder<>();
        sdk.setFloatViewSwitchAccountListener(game, listener);
        sdk.logout(game, null);
        // Logout reports to the switch listener as a failure with -1000103, then clears the
        // adapter's user and removes the float view.
        assertEquals(-1000103, listener.error.getCode());
        assertNull(UserAdapter.getInstance().getUserInfo(game));
        assertFalse(floatViewOn(game));
    }

    @Test
    public void switchAccountGivesTheNewUserOrMinus1000103() {
        UserInfo user = new UserInfo();
        user.setUID("u2");
        user.setUserName("two");
        user.setToken("t2");
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user); // no listener yet: no crash
        Recorder<CSMasterGotUserInfo> listener = new Recorder<>();
        sdk.setFloatViewSwitchAccountListener(game, listener);
        // A successful switch passes the new user's uid through; a failure, here with empty
        // arguments, becomes -1000103.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
        assertEquals("u2", listener.result.getUid());
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("", "");
        assertEquals(-1000103, listener.error.getCode());
    }

    @Test
    public void unpaidOrderFailsAfterSendingSubjectGameIdAndAmount() {
        // An unpaid order fails with -100201. The subject is the count followed by the name
        // (60Gems), Operate receives game id 8, and the amount string 6 is logged as 6.
        assertEquals(-100201, pay(60).error.getCode());
        assertNotNull(logged("belvotia", "payMoney subject=60Gems gameId=8 amount=6 "));
        pay(1);
        // With count 1 the count is left out of the subject, which is just Gems.
        assertNotNull(logged("belvotia", "payMoney subject=Gems gameId=8 "));
    }

    @Test
    public void paidOrderGivesItsOrderIdAndANullOrderFails() {
        Operate.setPaidForTest(true);
        Recorder<Bundle> pay = pay(1);
        // The order id comes back in the Bundle under key_order_id, and Operatee logs it with the
        // name, count 1 and the amount as 6.0.
        String orderId = pay.result.getString("key_order_id");
        assertNotNull(logged("Operatee", ", " + orderId + ", Gems, 1, 6.0, "));
        // Payment kept the callback from the last doPayBySDK, so a pay with null arguments fails
        // on that same Recorder with -100201.
        Payment.getInstance().pay(game, null, null);
        assertEquals(-100201, pay.error.getCode());
    }

    @Test
    public void roleReportPassesCreateRoleAndSecondsAndKeepsTheServer() {
        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo();
        role.setZoneId("7");
        // 1234567 ms is logged as 1234: the conversion truncates 1234.567 seconds instead of
        // rounding it.
        role.setRoleCTime(1234567);
        sdk.submitUserInfo(game, CSMasterGameAction.CREATE_ROLE, role);
        assertNotNull(logged("quicksdk", "isCreateRole=true"));
        assertTrue(logged("Operatee", "roleInfo1 7, ").contains(", 1234, "));
        // The zone id of the reported role becomes the user adapter's server id.
        assertEquals("7", UserAdapter.getInstance().getmSeverId());
        sdk.submitUserInfo(game, CSMasterGameAction.ENTER_SERVER, role);
        assertNotNull(logged("quicksdk", "isCreateRole=false"));
    }

    @Test
    public void quitOpensTheExitDialogAndOnlyConfirmingQuits() {
        final int[] quits = {0};
        CSMasterQuitCallBack quit = new CSMasterQuitCallBack() {
            @Override
            public void quit() {
                quits[0]++;
            }
        };
        // Because this is true, quit opens an exit dialog instead of calling quit() directly.
        assertTrue(sdk.hadPlatformQuitUI());
        sdk.quit(game, quit);
        click(AlertDialog.BUTTON_NEGATIVE);
        // Stay calls nothing. Only Exit calls quit(), once for each confirmed dialog, and it also
        // starts an ACTION_VIEW activity.
        assertEquals(0, quits[0]);
        sdk.quit(game, quit);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, quits[0]);
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
    }

    @Test
    public void lifecycleReachesTheActivityAdapter() {
        // Clears the logs so each lifecycle name found below comes from these calls and not from
        // building the game in setUp.
        ShadowLog.clear();
        sdk.onStart(game);
        sdk.onRestart(game);
        sdk.onPause(game);
        sdk.onStop(game);
        sdk.onDestroy(game);
        sdk.onNewIntent(game, new Intent());
        sdk.onActivityResult(game, 1, 0, null);
        for (String call : new String[]{"onStart", "onRestart", "onPause", "onStop", "onDestroy", "onNewIntent", "onActivityResult"}) {
            assertNotNull(call, logged("channel.qitianledi", call));
        }
    }

    @Test
    public void adapterFactsAreTheChannelOnes() {
        AdapterFactory factory = new AdapterFactory();
        ISdkAdapter adapter = factory.adtSdk();
        assertEquals("7", adapter.getSdkSubVersion());
        assertEquals("6.2.0", adapter.getChannelSdkVersion());
        assertTrue(adapter.isShowExitDialog());
        // Function 1 is not supported, and calling it anyway returns the empty string instead of
        // throwing.
        assertFalse(factory.adtExtend().isFunctionSupported(1));
        assertEquals("", factory.adtExtend().callFunction(game, 1));
    }
}
