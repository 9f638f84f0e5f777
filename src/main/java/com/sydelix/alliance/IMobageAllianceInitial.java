/*
 * Contract for starting a channel's sign-in, with the outcome reported to the passed login
 * listener.
 */
package com.sydelix.alliance;

import android.app.Activity;

/**
 * 渠道初始化接口
 */
public interface IMobageAllianceInitial {

    void initial(Activity activity, String redirectUrl, MobageAllianceLoginCompleteListener listener);
}
