// Stand-in for the channel's own SDK (login, billing, float view, exit dialog), which is not available here.
package com.belvotia.util;

public interface CallbackListener {
    boolean init(boolean result);

    void loginBackKey(boolean result);

    void loginReback(String loginUsrName, String loginOpenID);
}
