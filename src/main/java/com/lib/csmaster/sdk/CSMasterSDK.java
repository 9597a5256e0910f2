/*
 * Maps the CSMaster base SDK interface onto QuickSDK. onCreate initialises QuickSDK and registers
 * notifiers that turn QuickSDK login, switch-account, logout, pay and exit events into calls on
 * the CSMaster callbacks held in fields. login reaches QuickSDK only after the init notifier has
 * set inited, so onCreate must run first and its initialisation must succeed. doPayBySDK gets an
 * order from onGotOrderInfo, stores the order id, OrderInfo and GameRoleInfo in fields, then
 * starts QuickSDK payment; the pay notifier later reads those same fields. Lifecycle calls are
 * forwarded to QuickSDK's Sdk with the stored mActivity.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.ConfigUtil;
import com.cs.master.utils.LogUtil;
import com.belvotia.activity_393.QuickDialog;
import com.belvotia.util.Operatee;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

public class CSMasterSDK extends CSMasterBaseSDK {

    /**
     * Returned by getChannelName, which is passed as the channel name to onGotUserInfo and
     * onGotOrderInfo.
     */
    private final String CHANNEL_NAME = "quick";

    private static CSMasterSDK masterSDK = null;

    public CSMasterSDK() {
    }

    /**
     * Creates the shared instance lazily; the second null check inside the class lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static CSMasterSDK getInstance() {
        if (masterSDK == null) {
            synchronized (CSMasterSDK.class) {
                if (masterSDK == null) {
                    masterSDK = new CSMasterSDK();
                }
            }
        }
        return masterSDK;
    }

    /**
     * Set by quit and called by the exit notifier once QuickSDK reports exit success; it stays
     * null until quit is first called.
     */
    private CSMasterQuitCallBack mQuitCallBack;
    /**
     * Set by setFloatViewSwitchAccountListener. Switch-account results and logout success are
     * delivered here, and every use checks for null because it may never be set.
     */
    private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

    /**
     * Written only by the init notifier. While it is false, login does nothing beyond the base
     * call, and a login asked for before init succeeds is not retried here.
     */
    private boolean inited = false;

    @Override
    public void initGameActivity(Activity activity) {
        super.initGameActivity(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Context context) {
        // The base call runs before anything below reads mActivity or configInfo.
        super.onCreate(context);

        // Channel info is fetched on its own thread, so onCreate goes on without waiting for it.
        new Thread(new Runnable() {
            public void run() {
                Operatee.getChannelInfo(mActivity.getApplicationContext());
            }
        }).start();

        Sdk.getInstance().onCreate(mActivity);

        // Registered before Sdk.init below, which is given the same productCode and productKey
        // from configInfo. On success inited is set and QuickDialog.quick gets those two values.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                inited = true;
                QuickDialog.quick(mActivity, configInfo.getSdkConfigMap().get("productCode"), configInfo.getSdkConfigMap().get("productKey"), "", "");
            }

            @Override
            public void onFailed(String message, String trace) {
                // A failed init clears inited, so later login calls do not start QuickSDK login.
                inited = false;
            }
        });

        Sdk.getInstance().init(mActivity, configInfo.getSdkConfigMap().get("productCode"), configInfo.getSdkConfigMap().get("productKey"));

        // The QuickSDK user's uid, username and token, plus the configured productCode, go through
        // onGotUserInfo. Operatee.dologin is called and loginCallBack told of success only when
        // that step succeeds; its failure is passed through unchanged.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                Map<String, String> params = new HashMap<>();
                params.put("uid", userInfo.getUID());
                params.put("username", userInfo.getUserName());
                params.put("product_code", configInfo.getSdkConfigMap().get("productCode"));
                params.put("token", userInfo.getToken());
                onGotUserInfo(mActivity, getChannelName(), params, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo gotUserInfo) {
                        Operatee.dologin(userInfo.getUID(), userInfo.getUserName());
                        loginCallBack.onSuccess(gotUserInfo);
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo errorInfo) {
                        loginCallBack.onFailed(errorInfo);
                    }
                });
            }

            @Override
            public void onFailed(String message, String trace) {
                // QuickSDK failure and cancel each report loginCallBack.onFailed, with their own
                // codes: -100103 here and -100101 for cancel.
                loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
            }

            @Override
            public void onCancel() {
                loginCallBack.onFailed(new CSMasterErrorInfo(-100101, "登陆取消"));
            }
        });

        // A successful QuickSDK logout reaches the switch-account listener as a failure with code
        // -1000103, not as a success.
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                if(switchCallBack != null){
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103,"用户失效"));
                }
            }

            // A failed logout is ignored, and no callback is told.
            @Override
            public void onFailed(String message, String trace) {

            }
        });

        // Switch-account builds the same params as login except product_code, and skips
        // Operatee.dologin; the result goes only to switchCallBack.
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Map<String, String> params = new HashMap<>();
                params.put("uid", userInfo.getUID());
                params.put("username", userInfo.getUserName());
                params.put("token", userInfo.getToken());
                onGotUserInfo(mActivity, getChannelName(), params, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo gotUserInfo) {
                        if (switchCallBack != null) {
                            switchCallBack.onSuccess(gotUserInfo);
                        }
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo errorInfo) {
                        if (switchCallBack != null) {
                            switchCallBack.onFailed(errorInfo);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String message, String trace) {
                if(switchCallBack != null){
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103,"用户失效"));
                }
            }

            // A cancelled switch is ignored, so switchCallBack is not called.
            @Override
            public void onCancel() {

            }
        });

        // Success reports the roleInfo, orderInfo and orderid stored by the latest doPayBySDK
        // call, not the sdkOrderID and cpOrderID passed in here. The Bundle carries the CSMaster
        // order id under key_order_id.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Operatee.Payment(roleInfo.getServerID(), roleInfo.getServerName(), roleInfo.getGameRoleName(), roleInfo.getGameRoleID(), roleInfo.getGameRoleLevel(), roleInfo.getVipLevel(), roleInfo.getGameBalance(),
                        roleInfo.getPartyName(), orderInfo.getCpOrderID(), orderInfo.getGoodsName(), orderInfo.getCount(), orderInfo.getAmount(), orderInfo.getGoodsID(), orderInfo.getExtrasParams());
                if (payCallBack != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_order_id", orderid);
                    payCallBack.onSuccess(bundle);
                }
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                if (payCallBack != null) {
                    payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
                }
            }

            // Cancel reports the same code, -100201, as failure, so the two reach payCallBack the
            // same way.
            @Override
            public void onCancel(String cpOrderID) {
                if (payCallBack != null) {
                    payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
                }
            }
        });

        // Exit success calls quit on the callback stored by quit(); exit failure is ignored.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                if (mQuitCallBack != null) {
                    mQuitCallBack.quit();
                }
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });
    }

    @Override
    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.setFloatViewSwitchAccountListener(context,callBack);
        // Kept after handing the callback to the base class, because the switch-account and logout
        // notifiers report to it.
        switchCallBack = callBack;
    }

    @Override
    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> loginCallBack) {
        super.login(context, loginCallBack);
        // QuickSDK login starts only after init has succeeded. Otherwise nothing here calls
        // loginCallBack, and the outcome otherwise comes through the login notifier.
        if(inited){
            User.getInstance().login(mActivity);
        }
    }

    @Override
    public void logout(Context context, CSMasterCallBack<String> logoutCallBack) {
        LogUtil.i("==========logout==========");
        // logoutCallBack is not called here. The outcome arrives through the logout notifier
        // registered in onCreate, which reports to switchCallBack.
        User.getInstance().logout(mActivity);
    }

    /**
     * Shared between doPayBySDK and the pay notifier. Each successful order overwrites all three,
     * so the notifier reports the most recent order.
     */
    private String orderid;
    private OrderInfo orderInfo;
    private GameRoleInfo roleInfo;

    @Override
    public void doPayBySDK(final Context context, final CSMasterCpPayInfo aCpPayInfo, final CSMasterCallBack<Bundle> payCallBack) {
        super.doPayBySDK(context, aCpPayInfo, payCallBack);
        // The extra map goes to onGotOrderInfo empty.
        Map<String, Object> extra = new HashMap<>();
        onGotOrderInfo(context, getChannelName(), aCpPayInfo, extra, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(CSMasterGotPayInfo csMasterGotPayInfo) {
                // The id from onGotOrderInfo is kept for the pay notifier's Bundle and is also
                // used as QuickSDK's cpOrderID below.
                orderid = csMasterGotPayInfo.getOrderId();
                CSMasterCpUserInfo cpUserInfo = aCpPayInfo.getCpUserInfo();
                roleInfo = new GameRoleInfo();
                roleInfo.setServerID(aCpPayInfo.getZoneId());
                roleInfo.setServerName(aCpPayInfo.getZoneName());
                roleInfo.setGameRoleName(cpUserInfo.getRoleName());
                roleInfo.setGameRoleID(cpUserInfo.getRoleId());
                roleInfo.setGameUserLevel(cpUserInfo.getGameLevel());
                roleInfo.setVipLevel(cpUserInfo.getVipLevel());
                // Balance and party name are fixed values here, not taken from the pay info.
                roleInfo.setGameBalance("0");
                roleInfo.setPartyName("无");

                orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(csMasterGotPayInfo.getOrderId());// 订单号
                orderInfo.setGoodsName(aCpPayInfo.getProductNameNoCount());
                orderInfo.setCount(aCpPayInfo.getCount());
                // The amount string must parse as a whole number, e.g. "600" becomes 600;
                // Integer.valueOf throws NumberFormatException for values such as "6.00" or an
                // empty string.
                orderInfo.setAmount(Integer.valueOf(aCpPayInfo.getAmount()));
                orderInfo.setGoodsID(aCpPayInfo.getProductId());
                // The extras parameter carries the app id read by ConfigUtil, which the pay
                // notifier passes on to Operatee.Payment.
                orderInfo.setExtrasParams(ConfigUtil.getAppgameAppId(mActivity));
                Payment.getInstance().pay(mActivity, orderInfo, roleInfo);
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                // This uses the object's payCallBack field, not the method parameter of the same
                // name.
                CSMasterSDK.this.payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
            }
        });

    }

    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo csMasterPlatformSubUserInfo) {
        super.submitUserInfo(context, action, csMasterPlatformSubUserInfo);

        // ENTER_SERVER and LEVEL_UP submit with isCreateRole false and CREATE_ROLE with true; any
        // other action only reaches the base call.
        if (action == CSMasterGameAction.ENTER_SERVER) {  //进入
            submitSDKUserInfo(csMasterPlatformSubUserInfo, false);
        } else if (action == CSMasterGameAction.CREATE_ROLE) {
            submitSDKUserInfo(csMasterPlatformSubUserInfo, true);
        } else if (action == CSMasterGameAction.LEVEL_UP) {
            submitSDKUserInfo(csMasterPlatformSubUserInfo, false);
        }
    }

    /**
     * isCreateRole is handed unchanged to setGameRoleInfo. Most role fields after the
     * level are fixed placeholder values.
     */
    private void submitSDKUserInfo(CSMasterPlatformSubUserInfo aSubUserInfo, boolean isCreateRole) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(aSubUserInfo.getZoneId());
        gameRoleInfo.setServerName(aSubUserInfo.getZoneName());
        gameRoleInfo.setGameRoleName(aSubUserInfo.getRoleName());
        gameRoleInfo.setGameRoleID(aSubUserInfo.getRoleId());
        gameRoleInfo.setGameBalance(aSubUserInfo.getBalance());
        gameRoleInfo.setVipLevel(aSubUserInfo.getVipLevel());
        gameRoleInfo.setGameUserLevel(aSubUserInfo.getGameLevel());
        gameRoleInfo.setPartyName("无");
        // Creation time is divided by 1000 with integer division, so 5999 becomes "5".
        gameRoleInfo.setRoleCreateTime(String.valueOf(aSubUserInfo.getRoleCTime() / 1000));
        // 用户角色所在帮派ID，没有则赋值为 -1
        gameRoleInfo.setPartyId("-1");

        // 用户性别
        gameRoleInfo.setGameRoleGender("男");
        // 用户角色战力
        gameRoleInfo.setGameRolePower("1");

        // 角色在帮派中的id
        gameRoleInfo.setPartyRoleId("1");

        // 角色职位
        gameRoleInfo.setPartyRoleName("主");

        // 好友关系列表
        gameRoleInfo.setFriendlist("无");

        // 用户职业id
        gameRoleInfo.setProfessionId("1");

        // 用户职业名称
        gameRoleInfo.setProfession("无");

        // isCreateRole is true only when submitUserInfo was called with CREATE_ROLE.
        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, isCreateRole);

        // After QuickSDK gets the role, the values read back from the same GameRoleInfo are
        // forwarded to Operatee.roleInfo1 in this fixed argument order.
        Operatee.roleInfo1(gameRoleInfo.getServerID(), gameRoleInfo.getServerName(),
                gameRoleInfo.getGameRoleName(), gameRoleInfo.getGameRoleID(), gameRoleInfo.getGameRoleLevel(), gameRoleInfo.getVipLevel(),
                gameRoleInfo.getGameBalance(), gameRoleInfo.getGameRoleLevel(), gameRoleInfo.getPartyName(), gameRoleInfo.getRoleCreateTime(),
                gameRoleInfo.getPartyId(), gameRoleInfo.getGameRoleGender(), gameRoleInfo.getGameRolePower(), gameRoleInfo.getPartyRoleId(),
                gameRoleInfo.getPartyName(), gameRoleInfo.getProfessionId(), gameRoleInfo.getProfession(), gameRoleInfo.getFriendlist());
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // The platform exit UI counts as present exactly when QuickSDK reports that it shows its
        // own exit dialog.
        return QuickSDK.getInstance().isShowExitDialog();
    }

    @Override
    public String[] getConfigKeys() {
        // These keys name the entries read from configInfo's SDK config map for QuickSDK init, the
        // init dialog and the login params.
        return new String[]{
                "productCode",
                "productKey"
        };
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public String getPlatformVersion() {
        return "2.3.6";
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // Lifecycle overrides forward to Sdk with the stored mActivity rather than the context
        // argument they receive.
        Sdk.getInstance().onResume(mActivity);
    }


    @Override
    public void onStart(Context context) {
        super.onStart(context);
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
        // Sdk gets only the intent here, with no activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onDestroy(Context context) {
        Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        // The base class sees the result first, then Sdk gets it with mActivity in place of the
        // context argument.
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void quit(Context context, CSMasterQuitCallBack quitCallBack) {
        LogUtil.i("==========quit==========");
        // Stored before Sdk.exit, so the exit notifier can find it when QuickSDK reports success.
        mQuitCallBack = quitCallBack;
        Sdk.getInstance().exit(mActivity);
    }
}
