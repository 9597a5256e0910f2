// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
    void quit();
}
