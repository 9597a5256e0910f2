// Stand-in for the publisher base SDK (CSMaster), which is not available here.
package com.cs.master.contacts;

public enum CSMasterGameAction {
    ENTER_SERVER, CREATE_ROLE, LEVEL_UP
}
