/*
 * Called by Utils.callLogoutListener with the logout outcome and a message.
 */
package com.sydelix.alliance;

/**
 * 登出结果回调，由游戏通过 Utils.setLogoutListener 注册
 */
public interface MobageAllianceLogoutListener {

    void onLogoutComplete(boolean isSuccess, String msg);
}
