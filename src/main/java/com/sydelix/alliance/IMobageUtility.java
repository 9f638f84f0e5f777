/*
 * Contract a channel implements so the game Activity can hand it its lifecycle events, activity
 * results and new intents, plus a logout that answers with a boolean.
 */
package com.sydelix.alliance;

import android.app.Activity;
import android.content.Intent;

/**
 * 渠道生命周期与登出接口，由游戏 Activity 的对应方法调用
 */
public interface IMobageUtility {

    void onCreate(Activity activity);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    boolean logout(Activity activity);
}
