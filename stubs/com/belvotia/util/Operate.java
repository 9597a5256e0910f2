// Stand-in for the channel's own SDK (login, billing, float view, exit dialog), which is not available here.
package com.belvotia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Operate {
    private static final String TAG = "belvotia";
    private static CallbackListener callbackListener;
    private static TextView floatView;
    private static boolean paid;

    public interface QuitListener {
        void isComeForum(boolean result);
    }

    /** Init succeeds when a game id and the launcher activity are given. */
    public static void init(Activity activity, String gameId, String packageName, String launcherActivityName,
                            CallbackListener listener, LoadPayCallBackLinstener loadPayListener) {
        callbackListener = listener;
        Log.i(TAG, "init gameId=" + gameId + " package=" + packageName + " launcher=" + launcherActivityName);
        listener.init(!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(launcherActivityName));
    }

    /** The channel's login: the typed name comes back with an open id made from it. */
    public static void startMain(Activity activity) {
        final EditText name = new EditText(activity);
        name.setHint("name");
        new AlertDialog.Builder(activity).setTitle("Login").setView(name).setCancelable(false)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String user = name.getText().toString();
                        callbackListener.loginReback(user,
                                UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbackListener.loginBackKey(false);
                    }
                }).show();
    }

    public static void showFloatView(Activity activity, int x, int y, boolean flag) {
        destoryFloatView(activity);
        floatView = new TextView(activity);
        floatView.setText("SDK");
        floatView.setTag("floatView");
        floatView.setTextColor(Color.WHITE);
        floatView.setBackgroundColor(Color.rgb(0, 120, 215));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, params);
    }

    public static void destoryFloatView(Activity activity) {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    /** The channel's billing, a stand-in: unpaid unless a test has called setPaidForTest(true). */
    public static void payMoney(String subject, Activity activity, int gameId, int amount, String orderId,
                                PayCallBack callBack) {
        Log.i(TAG, "payMoney subject=" + subject + " gameId=" + gameId + " amount=" + amount + " orderId=" + orderId);
        if (paid) {
            callBack.paySuccess(orderId, amount);
        } else {
            callBack.payFail("not paid");
        }
    }

    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** The channel's exit dialog. */
    public static void finishGame(Activity activity, final QuitListener listener) {
        new AlertDialog.Builder(activity).setTitle("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.isComeForum(true);
                    }
                })
                .setNegativeButton("Stay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.isComeForum(false);
                    }
                }).show();
    }
}
