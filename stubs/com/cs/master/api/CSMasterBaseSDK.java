// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.ConfigUtil;

import java.util.Map;
import java.util.UUID;

/** The base that a channel's SDK extends; the game calls it. */
public abstract class CSMasterBaseSDK {
    protected Activity mActivity;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;
    protected final CSMasterConfig configInfo = new CSMasterConfig();
    /** Portrait until onCreate has read the settings. */
    public final CSMasterConfig masterConfig = configInfo;

    public void initGameActivity(Activity activity) {
        mActivity = activity;
    }

    public void onCreate(Context context) {
        configInfo.load(ConfigUtil.load(context), getConfigKeys());
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo payInfo, CSMasterCallBack<Bundle> payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo subUserInfo) {
    }

    public void onStart(Context context) {
    }

    public void onRestart(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onNewIntent(Context context, Intent intent) {
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
    }

    public abstract void logout(Context context, CSMasterCallBack<String> logoutCallBack);

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    public abstract void onDestroy(Context context);

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();

    /** The publisher's sign-in: the channel user with a uid and a token becomes the game's user. */
    protected void onGotUserInfo(Context context, String channel, Map<String, String> params,
                                 CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        if (TextUtils.isEmpty(params.get("uid")) || TextUtils.isEmpty(params.get("token"))) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "no uid or token"));
            return;
        }
        callBack.onSuccess(new CSMasterGotUserInfo(params.get("uid"), params.get("username"), params.get("token")));
    }

    /** The publisher's order server: a new order id for each order that has an amount. */
    protected void onGotOrderInfo(Context context, String channel, CSMasterCpPayInfo payInfo,
                                  Map<String, Object> extra, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        if (TextUtils.isEmpty(payInfo.getAmount())) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "no amount"));
            return;
        }
        callBack.onSuccess(new CSMasterGotPayInfo(UUID.randomUUID().toString().replace("-", "")));
    }
}
