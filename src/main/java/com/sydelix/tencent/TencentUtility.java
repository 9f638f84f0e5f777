/*
 * Connects the game's alliance layer to the Tencent YSDK for login, payment, sharing and activity
 * lifecycle, all through one lazily created shared instance. initial stores the activity, redirect
 * URL and login listener, registers YSDK user, crash, screenshot and share callbacks, then starts
 * an automatic login whose outcome arrives in YSDKCallback.OnLoginNotify. A successful login is
 * turned into a parameter map for the listener, and some failures reopen TencentLoginDialog. The
 * isLoginSuccess flag decides whether a repeated success refreshes the stored session instead. pay
 * hands a recharge to YSDK; for each result it posts a TencentPayTask and maps the pay state onto
 * the MobagePayCallback. The host activity must forward its lifecycle calls and results here, with
 * onCreate first.
 */
package com.sydelix.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;

import com.sydelix.alliance.IMobageAllianceInitial;
import com.sydelix.alliance.IMobageAllianceMenubar;
import com.sydelix.alliance.IMobagePay;
import com.sydelix.alliance.IMobageUtility;
import com.sydelix.alliance.MobageAlliance;
import com.sydelix.alliance.MobageAllianceLoginCompleteListener;
import com.sydelix.alliance.MobagePayCallback;
import com.sydelix.alliance.utils.AllianceMLog;
import com.sydelix.alliance.utils.MobageResource;
import com.sydelix.alliance.utils.ToastUtils;
import com.sydelix.alliance.utils.Utils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.share.impl.ShareRet;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯登录、登出、支付、分享、退出等 部分方法
 */
public class TencentUtility implements IMobageUtility, IMobageAllianceMenubar, IMobagePay, IMobageAllianceInitial {

    private static final String TAG = "TencentUtility";

    /**
     * Shared instance created on the first getInstance call. It holds the activity, listener and
     * login flag for every caller.
     */
    private static TencentUtility mUtility = null;

    /**
     * Account switch dialog, kept so that repeated failure callbacks can check for a visible one
     * and a successful login can dismiss it.
     */
    private TencentLoginDialog mLoginDialog = null;

    /**
     * Receives the login result map. Only initial sets it, and initial returns early if the
     * listener is null.
     */
    private MobageAllianceLoginCompleteListener mListener = null;

    /**
     * Activity used for dialogs and toasts raised from login callbacks. initial sets it, and
     * onCreate replaces it.
     */
    private Activity mActivity = null;

    /**
     * Passed back unchanged as the redirectUrl entry of every login result map.
     */
    private String mRedirectUrl = "";

    /**
     * Default endpoint handed to TencentPayTask in runPayTask.
     */
    private static final String PAY_URL = "https://ssl.payment.example/_tencent_iap_fulfill";

    /**
     * True once a flag-0 login has been reported, so a later flag-0 notification goes through
     * upLoadLoginSession. initial, logout and onDestroy clear it.
     */
    private boolean isLoginSuccess = false;

    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static TencentUtility getInstance() {
        if (mUtility == null) {
            mUtility = new TencentUtility();
        }
        return mUtility;
    }

    /**
     * IMobageAllianceInitial方法，初始化
     */
    @Override
    public void initial(final Activity activity, String redirectUrl, MobageAllianceLoginCompleteListener listener) {
        AllianceMLog.d(TAG, "initial  act: " + activity);
        AllianceMLog.d(TAG, "game act: " + MobageAlliance.getInstance().getGameActivity());
        AllianceMLog.d(TAG, "curr act: " + MobageAlliance.getInstance().getCurrentActivity());
        // Both checks return before any state is stored or any YSDK callback is registered, so a
        // null argument leaves the instance unchanged.
        if (activity == null) {
            AllianceMLog.e(TAG, "activity is null!");
            return;
        }
        if (listener == null) {
            AllianceMLog.e(TAG, "listener is null!");
            return;
        }
        mActivity = activity;
        mRedirectUrl = redirectUrl;
        mListener = listener;
        // Two separate YSDKCallback objects serve user events and crash events. They hold no state
        // of their own and read the outer instance's fields.
        YSDKApi.setUserListener(new YSDKCallback());
        YSDKApi.setBuglyListener(new YSDKCallback());
        // Screenshot source for YSDK sharing: it captures the whole decor view and then cuts the
        // status bar off the top.
        YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
            @Override
            public Bitmap caputureImage() {
                // 截取当前窗口，去掉状态栏部分
                View view = activity.getWindow().getDecorView();
                // The drawing cache must be built before getDrawingCache is read. It is destroyed
                // after the bitmap is cut, which frees it.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                // The top of the visible frame gives the status bar height. For a 1080x1920
                // display with r.top 72, the bitmap is 1080 wide, starts at y 72 and is 1848 tall.
                int statusBarHeight = r.top;
                WindowManager wm = activity.getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                Bitmap bp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(false);
                return bp;
            }
        });

        // Share results are only logged; nothing is reported back to the game.
        ShareApi.getInstance().regShareCallBack(new ShareCallBack() {

            @Override
            public void onSuccess(ShareRet shareRet) {
                AllianceMLog.e(TAG, "分享成功！  分享路径：" + shareRet.shareType.name() +
                        "透传信息：" + shareRet.extInfo);
            }

            @Override
            public void onError(ShareRet shareRet) {
                AllianceMLog.e(TAG, "分享失败  分享路径：" + shareRet.shareType.name() + " 错误码：" + shareRet.retCode +
                        " 错误信息：" + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
            }

            @Override
            public void onCancel(ShareRet shareRet) {
                AllianceMLog.e(TAG, "分享用户取消！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
            }
        });

        // Reset before autoLogin so that the first flag-0 notification takes the full reporting
        // path in OnLoginNotify.
        isLoginSuccess = false;
        // Initialised before any login or pay call, because pay later looks up its icon drawables
        // through MobageResource.
        MobageResource.getInstance().initialize(activity);
        // The result arrives asynchronously in YSDKCallback.OnLoginNotify rather than being
        // returned here.
        UserApi.getInstance().autoLogin();
    }

    /**
     * 显示切换账户弹框
     */
    public void showLoginDialog(final Activity activity) {
        AllianceMLog.i(TAG, "show full screen login dialog!");
        // A new dialog is built only when none is visible, so several failure callbacks in a row
        // show a single dialog.
        if (mLoginDialog == null || !mLoginDialog.isShowing()) {
            mLoginDialog = new TencentLoginDialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            Window win = mLoginDialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // Places the full-screen translucent window at the origin with no offset.
            params.x = 0;
            params.y = 0;
            win.setAttributes(params);
            mLoginDialog.show();
        }
    }

    /**
     * IMobageUtility 方法，在 Activity 的 onCreate 方法中调用
     * @param activity
     */
    @Override
    public void onCreate(Activity activity) {
        AllianceMLog.d(TAG, "on Create -- act: " + activity);
        // The launching intent goes to YSDK after its onCreate, so YSDK can process any data the
        // activity was started with.
        YSDKApi.onCreate(activity);
        YSDKApi.handleIntent(activity.getIntent());
        mActivity = activity;
        // CookieSyncManager.getInstance in onResume and onDestroy needs this createInstance call
        // to have run first.
        CookieSyncManager.createInstance(activity);
    }

    /**
     * IMobageUtility 方法，在 Activity 的 onNewIntent 方法中调用
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        AllianceMLog.d(TAG, "on new intent");
        if (mActivity != null) {
            // Replacing the activity's intent makes later getIntent calls return the same intent
            // that YSDK is given below.
            mActivity.setIntent(intent);
        }
        YSDKApi.handleIntent(intent);
    }

    /**
     * IMobageUtility 方法，在 Activity 的 onPause 方法中调用
     * @param activity
     */
    @Override
    public void onPause(Activity activity) {
        AllianceMLog.d(TAG, "pause!");
        YSDKApi.onPause(activity);
    }

    /**
     * IMobageUtility 方法，在 Activity 的 onResume 方法中调用
     * @param activity
     */
    @Override
    public void onResume(Activity activity) {
        AllianceMLog.d(TAG, "resume! act: " + activity);
        CookieSyncManager.getInstance().startSync();
        YSDKApi.onResume(activity);
    }

    /**
     * IMobageUtility 方法，在 Activity 的 onDestroy 方法中调用
     * @param activity
     */
    @Override
    public void onDestroy(Activity activity) {
        AllianceMLog.d(TAG, "destroy!");
        CookieSyncManager.getInstance().stopSync();
        // Cleared so that the first login seen by a new activity is reported in full.
        isLoginSuccess = false;
        YSDKApi.onDestroy(activity);
    }

    @Override
    public void onStop(Activity activity) {
        YSDKApi.onStop(activity);
    }

    /**
     *
     * @param activity
     * @return
     */
    @Override
    public boolean logout(Activity activity) {
        // Cleared first so the next flag-0 login is reported through the full path instead of
        // upLoadLoginSession.
        isLoginSuccess = false;
        AllianceMLog.w(TAG, "WG logout!");
        YSDKApi.logout();
        // The logout listener is told of success right after the YSDK call, without waiting for
        // any YSDK result. The method always returns true.
        Utils.callLogoutListener(true, null);
        return true;
    }

    @Override
    public void onRestart(Activity activity) {
        YSDKApi.onRestart(activity);
    }

    /**
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     *  在 Activity 的 onActivityResult 方法中调用
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AllianceMLog.d(TAG, "onActivityResult");
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * IMobageAllianceMenubar 方法，在 this 方法的实现类中调用
     * @param activity
     * @return
     */
    @Override
    public boolean quit(Activity activity) {
        AllianceMLog.i(TAG, "quit");
        // Always returns false and starts no YSDK exit flow.
        return false;
    }

    /**
     * IMobageAllianceMenubar 方法，判断是否有menubar
     * @return
     */
    @Override
    public boolean hasMenubar() {
        // Always reports a menubar; the show and hide methods below only log.
        return true;
    }

    /**
     * IMobageAllianceMenubar 方法，显示菜单栏
     * @param activity
     */
    @Override
    public void showMenubar(Activity activity) {
        AllianceMLog.i(TAG, "showMenubar");
    }


    /**
     * IMobageAllianceMenubar 方法，显示菜单栏
     * @param activity
     */
    @Override
    public void showMenubar(Activity activity, int mobageAllianceMenubarType) {
        AllianceMLog.i(TAG, "showMenubar");
    }

    /**
     * IMobageAllianceMenubar 方法，隐藏菜单栏
     * @param activity
     */
    @Override
    public void hideMenubar(Activity activity) {
        AllianceMLog.i(TAG, "hideMenubar");
    }

    /**
     *
     * @param context
     * @param params
     * @param callback
     * IMobagePay 方法，调起支付 （这里会回调支付结果，带回 game server 回调）
     */
    @Override
    public void pay(Context context, String params, MobagePayCallback callback) {

        AllianceMLog.i(TAG, "pay params:" + params);
        try {
            // A malformed params string throws here and lands in the outer catch. That catch
            // reports failure code 400 with an empty JSON object and a null message.
            JSONObject paramJson = new JSONObject(params);

            // A resource id of 0 is treated as not found, so the icon falls back to mobage_icon.
            int resId = MobageResource.getInstance().getDrawableForId("sample_yuanbao");
            if (resId == 0) {
                resId = MobageResource.getInstance().getDrawableForId("mobage_icon");
            }
            // optString returns an empty string for a missing key, so absent fields reach YSDK as
            // empty strings instead of throwing.
            final String userId = paramJson.optString("userId");
            final String userKey = paramJson.optString("userKey");
            final String zoneId = paramJson.optString("zoneId");
            final String saveValue = paramJson.optString("saveValue");
            final String orderId = paramJson.optString("orderId");

            final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The icon is sent to YSDK as PNG bytes in the appResData argument of recharge.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);// 压缩成png，quality=100
            final byte[] appResData = baos.toByteArray();
            // Results arrive asynchronously in OnPayNotify, which uses the captured userId,
            // userKey and callback.
            YSDKApi.recharge(zoneId, saveValue, false, appResData, orderId,
                    new PayListener() {
                        @Override
                        public void OnPayNotify(PayRet ret) {
                            AllianceMLog.d(TAG, "OnPayNotify");
                            AllianceMLog.d(TAG, "PayRet"+ ret.toString());
                            // The pay task is posted for every notification, whatever the pay
                            // state, before the game callback is told.
                            runPayTask(false, ret, ret.ysdkExtInfo, userId, userKey);
                            try {
                                // Packs the YSDK result fields into JSON, which becomes the second
                                // argument of whichever callback method runs.
                                JSONObject msg = new JSONObject();
                                msg.put("payState", ret.payState);
                                msg.put("payChannel", ret.payChannel);
                                msg.put("provideState", ret.provideState);
                                msg.put("extendInfo", ret.extendInfo);
                                msg.put("platform", ret.platform);
                                msg.put("realSaveNum", ret.realSaveNum);
                                msg.put("ysdkExtInfo", ret.ysdkExtInfo);
                                AllianceMLog.i(TAG,"msg:"+msg);
                                // Maps pay states as follows: 0 gives onSuccess 200, 1 gives
                                // onCancel 500, and 2 and -1 give onFaild 400. Any other state
                                // reaches no callback method.
                                switch (ret.payState) {
                                    case 0://支付发货成功
                                        AllianceMLog.d(TAG, "pay success");
                                        callback.onSuccess(200,msg.toString(),ret.msg);
                                        break;
                                    case 1:// 取消支付
                                        AllianceMLog.d(TAG, "pay cancel");
                                        callback.onCancel(500,msg.toString(),ret.msg);
                                        break;
                                    case 2://支付失败
                                        AllianceMLog.d(TAG, "pay fail");
                                        callback.onFaild(400,msg.toString(),ret.msg);
                                        break;
                                    case -1:
                                        AllianceMLog.d(TAG, "pay unknown");
                                        callback.onFaild(400,msg.toString(),ret.msg);
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFaild(400,new JSONObject().toString(),null);
        }
    }


    /**
     * @param isSuccess
     * @param orderId
     * @param userid
     * @param userkey
     * @param ret
     * 执行支付通知任务
     */
    public void runPayTask(boolean isSuccess, PayRet ret, String orderId, String userid, String userkey) {
        AllianceMLog.d(TAG, "run the pay task! isSuccess: " + isSuccess);
        // realSaveNum is stored as text, while the three state fields are stored as ints.
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderId);
        bundle.putString("userid", userid);
        bundle.putString("userkey", userkey);
        bundle.putString("value", String.valueOf(ret.realSaveNum));
        bundle.putInt("payState", ret.payState);
        bundle.putInt("payChannel", ret.payChannel);
        // The bundle key is providerState, while the PayRet field it copies is provideState.
        bundle.putInt("providerState", ret.provideState);
        bundle.putString("ysdkExtInfo", ret.ysdkExtInfo);
        bundle.putString("extendInfo", ret.extendInfo);
        bundle.putBoolean("isSuccess", isSuccess);
        AllianceMLog.d(TAG, "run pay task  bundle: " + bundle.toString());

        // Each notification gets a new task carrying its own bundle.
        TencentPayTask payTask = new TencentPayTask();
        payTask.setParams(bundle);
        // The bundle is handed to TencentPayTask, which targets PAY_URL unless tencent.pay.url is set.
        payTask.execute(System.getProperty("tencent.pay.url", PAY_URL));
    }

    /**
     * @param type
     * 腾讯登录模式： qq,微信
     */
    public void initLogin(int type) {
        AllianceMLog.d(TAG, "login mode: " + type);
        // 1 selects QQ and 2 selects WeChat; any other value starts no login.
        if (type == 1) {
            YSDKApi.login(ePlatform.QQ);
        } else if (type == 2) {
            YSDKApi.login(ePlatform.WX);
        }
    }

    /**
     * Runs when a flag-0 login arrives while already logged in. It re-reads YSDK's stored login
     * record and reports it again with the yybLoadSession marker.
     */
    private void upLoadLoginSession() {
        AllianceMLog.i(TAG, "------刷新token-----");
        UserLoginRet ret = new UserLoginRet();
        // Fills ret in place from YSDK's stored record; a flag of 0 is treated as a valid login.
        YSDKApi.getLoginRecord(ret);
        Log.i(TAG, "-----getNewToken--->ret:\n" + ret.toString());
        if(ret.flag == 0) {
            AllianceMLog.i(TAG, "getNewToken-->succ");
            isLoginSuccess = true;
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("uid", ret.open_id);
            param.put("pf", YSDKApi.getPf());
            param.put("pfkey", YSDKApi.getPfKey());
            param.put("qqAccessToken", ret.getAccessToken());
            param.put("payToken", ret.getPayToken());
            param.put("refreshToken", ret.getRefreshToken());
            // Platform 1 maps to qq, and any other platform value is reported as wx.
            param.put("loginMode", ret.platform == 1 ? "qq" : "wx");
            param.put("redirectUrl", mRedirectUrl);
            Log.i(TAG, "-----存放upload标识--->isUpLoadSession");
            // Marks this map as a session refresh. The first-login map built in OnLoginNotify
            // lacks this key.
            param.put("yybLoadSession", "true");

            param.put("from", "weak");
            AllianceMLog.d(TAG, "login params: " + param.keySet());

			if (mListener != null) {
                mListener.onLoginComplete(true, param);
            }
        }else{
            // On failure it shows a toast on mActivity, leaves isLoginSuccess as it was and does
            // not call the listener.
            ToastUtils.show(mActivity,"请登录后重试~");
			AllianceMLog.i(TAG, "getNewToken-->fail");
		}
    }

    /**
     * 关闭切换账号框
     */
    public void closeLoginDialog() {
        // Dismisses only a visible dialog, so calling this with none open does nothing.
        if (mLoginDialog != null && mLoginDialog.isShowing()) {
            AllianceMLog.d(TAG,"dismiss login dialog");
            mLoginDialog.dismiss();
        }
    }

    /**
     * 腾讯SDK接口回调类
     */
    class YSDKCallback implements UserListener, BuglyListener {

        /**
         * Extra text attached to crash reports: a fixed message followed by the current local time
         * in year-month-day hour:minute:second form.
         */
        @Override
        public String OnCrashExtMessageNotify() {
            AllianceMLog.i(TAG,"OnCrashExtMessageNotify");
            final Date nowtime = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "new Upload extra crashing message for bugly on " + format.format(nowtime);
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            // No binary crash data is supplied.
            return new byte[0];
        }

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            Log.i(TAG, "OnLoginNotify"+"\n"+ ret.toString());
            // Flag 0 means success. Flags 1002, 3100 and 2004 reopen the login dialog, 2001 shows
            // an upgrade toast, and the other listed flags only log.
            switch (ret.flag) {
                case 0:
                    // A second success while already logged in skips the dialog and reports from
                    // the stored login record instead of from ret.
                    if(isLoginSuccess) {
                        Log.i(TAG, "已登录直接走后台流程");
                        upLoadLoginSession();
                        return;
                    }
                    // Set before the listener runs, so any repeated notification is routed through
                    // upLoadLoginSession.
                    isLoginSuccess = true;

                    closeLoginDialog();
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("uid", ret.open_id);
                    param.put("pf", YSDKApi.getPf());
                    param.put("pfkey", YSDKApi.getPfKey());
                    param.put("qqAccessToken", ret.getAccessToken());
                    param.put("payToken", ret.getPayToken());
                    param.put("refreshToken", ret.getRefreshToken());
                    // Same mapping as in upLoadLoginSession: platform 1 is qq and anything else is
                    // wx.
                    param.put("loginMode", ret.platform == 1 ? "qq" : "wx");
                    param.put("redirectUrl", mRedirectUrl);

                    param.put("from", "weak");
                    AllianceMLog.d(TAG, "login params: " + param.keySet());

                    if (mListener != null) {
                        mListener.onLoginComplete(true, param);
                    }
                    break;
                case 1002:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_QQ_LoginFail");
                    showLoginDialog(mActivity);
                    break;
                case 1003:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_QQ_NetworkErr");
                    break;
                case 3100:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_LocalTokenInvalid");
                    showLoginDialog(mActivity);
                    break;
                case 2000:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_WX_NotInstall");
                    break;
                case 2001:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_WX_NotSupportApi");
                    // The toast is posted to the UI thread, because this callback is not assumed
                    // to run on it.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(mActivity, "微信版本过低,升级微信后重新登录");
                        }
                    });
                    break;
                case 2002:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_WX_UserCancel");
                    break;
                case 2004:
                    AllianceMLog.d(TAG, "OnLoginNotify: User_WX_LoginFail");
                    showLoginDialog(mActivity);
                    break;
                default:
                    AllianceMLog.d(TAG, "OnLoginNotify: default");
                    break;
            }
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            AllianceMLog.d(TAG, "OnWakeupNotifyflag" + ret.flag);
            if (3302 == ret.flag) {

            } else if (ret.flag == 3303) {

            } else if (ret.flag == 3301) {

            } else {

            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
        }

    }
}
