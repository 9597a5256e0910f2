// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String message) {
        Log.i("CSMaster", message);
    }
}
