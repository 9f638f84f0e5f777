/*
 * Keeps one process-wide logout listener: registering replaces the previous one, and notifying
 * does nothing while none is registered.
 */
package com.sydelix.alliance.utils;

import com.sydelix.alliance.MobageAllianceLogoutListener;

public class Utils {

    /**
     * Static, so a listener set once stays for the whole process until it is replaced.
     */
    private static MobageAllianceLogoutListener mLogoutListener = null;

    public static void setLogoutListener(MobageAllianceLogoutListener listener) {
        mLogoutListener = listener;
    }

    public static void callLogoutListener(boolean isSuccess, String msg) {
        if (mLogoutListener != null) {
            mLogoutListener.onLogoutComplete(isSuccess, msg);
        }
    }
}
