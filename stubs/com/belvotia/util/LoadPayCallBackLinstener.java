// Stand-in for the channel's own SDK (login, billing, float view, exit dialog), which is not available here.
package com.belvotia.util;

public interface LoadPayCallBackLinstener {
    void isPayBack(boolean result);

    void isloadBack(boolean result);
}
