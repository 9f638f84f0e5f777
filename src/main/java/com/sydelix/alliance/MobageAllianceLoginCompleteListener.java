/*
 * Receives the sign-in outcome together with a string map of login details.
 */
package com.sydelix.alliance;

import java.util.HashMap;

/**
 * 登录结果回调
 */
public interface MobageAllianceLoginCompleteListener {

    void onLoginComplete(boolean isSuccess, HashMap<String, String> params);
}
