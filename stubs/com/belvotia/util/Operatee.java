// Stand-in for the channel's data-report SDK, which is not available here: each report is logged.
package com.belvotia.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class Operatee {
    private static final String TAG = "Operatee";

    public static void getChannelInfo(Context context) {
        report("getChannelInfo", context.getPackageName());
    }

    public static void dologin(String uid, String userName) {
        report("dologin", uid, userName);
    }

    public static void Payment(Object... values) {
        report("Payment", values);
    }

    public static void roleInfo1(String... values) {
        report("roleInfo1", (Object[]) values);
    }

    private static void report(String name, Object... values) {
        Log.i(TAG, name + " " + TextUtils.join(", ", values));
    }
}
