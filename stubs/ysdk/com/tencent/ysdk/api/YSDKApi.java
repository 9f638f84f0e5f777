/* Stand-in for Tencent YSDK (a sign-in and billing service no registry serves): plain, synchronous, only the members this library calls. */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.UUID;

/**
 * Signs in by saving a login record made for the platform; billing answers unpaid unless a test's own
 * call to {@link #setAnswerPaid} says otherwise. What was registered stays reachable for tests.
 */
public class YSDKApi {

    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static IScreenImageCapturer screenCapturer;

    private static UserLoginRet savedLogin = null;
    private static boolean answerPaid = false;

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    /** Test only: makes recharge answer paid (true) or unpaid (false). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val;
        ret.open_id = platform.name() + "-" + UUID.randomUUID();
        ret.access_token = UUID.randomUUID().toString();
        ret.pay_token = UUID.randomUUID().toString();
        ret.refresh_token = UUID.randomUUID().toString();
        savedLogin = ret;
        userListener.OnLoginNotify(ret);
    }

    /** Copies the saved login into ret; flag 3100 (local token invalid) when there is none. */
    public static void getLoginRecord(UserLoginRet ret) {
        if (savedLogin == null) {
            ret.flag = 3100;
            return;
        }
        ret.flag = savedLogin.flag;
        ret.platform = savedLogin.platform;
        ret.open_id = savedLogin.open_id;
        ret.access_token = savedLogin.access_token;
        ret.pay_token = savedLogin.pay_token;
        ret.refresh_token = savedLogin.refresh_token;
    }

    public static String getPf() {
        return savedLogin == null ? "" : "ysdk_" + (savedLogin.platform == ePlatform.QQ.val ? "qq" : "wx");
    }

    public static String getPfKey() {
        return savedLogin == null ? "" : Integer.toHexString(savedLogin.access_token.hashCode());
    }

    public static void logout() {
        savedLogin = null;
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
                                String ysdkExtInfo, PayListener listener) {
        PayRet ret = new PayRet();
        ret.ysdkExtInfo = ysdkExtInfo;
        ret.platform = savedLogin == null ? 0 : savedLogin.platform;
        if (answerPaid) {
            ret.payState = 0;
            ret.realSaveNum = Integer.parseInt(saveValue);
            ret.msg = "paid";
        } else {
            ret.payState = 2;
            ret.msg = "not paid";
        }
        listener.OnPayNotify(ret);
    }

    public static void onCreate(Activity activity) {
    }

    public static void handleIntent(Intent intent) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
