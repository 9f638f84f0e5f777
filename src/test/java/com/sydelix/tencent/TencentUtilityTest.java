/*
 * Robolectric tests that drive the TencentUtility singleton and check what reaches the game: login
 * maps, the account dialog, toasts, the logout listener, pay callbacks, server notifications, the
 * screen capturer and the crash message. YSDKApi's public static listener fields give the tests
 * direct access to what TencentUtility registered, so they can deliver login flags themselves, and
 * setAnswerPaid chooses the recharge answer. Both classes keep static state across tests, so setUp
 * signs out and resets billing to unpaid, and closeDialog closes any dialog left behind.
 */
package com.sydelix.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.sydelix.alliance.MobagePayCallback;
import com.sydelix.alliance.utils.Utils;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TencentUtilityTest {

    private static final String REDIRECT = "https://game.example/redirect";

    /**
     * getInstance hands every test the same shared object; only its inputs are reset between
     * tests.
     */
    private final TencentUtility utility = TencentUtility.getInstance();
    /**
     * Success maps in arrival order, so the index of an entry is the count of earlier logins that
     * reached the game.
     */
    private final List<HashMap<String, String>> logins = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // Clears the saved login, so every test starts signed out and initial has no session to
        // reuse.
        YSDKApi.logout();
        YSDKApi.setAnswerPaid(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onCreate with the fresh Activity comes before initial in every test, matching the order
        // a game uses.
        utility.onCreate(activity);
    }

    @After
    public void closeDialog() {
        // Without this, a dialog left open by one test would still be the latest dialog when the
        // next test checks.
        utility.closeLoginDialog();
    }

    /**
     * The listener asserts success, so any failed login reported to the game fails the test, and
     * only success maps are stored.
     */
    private void initial() {
        utility.initial(activity, REDIRECT, (ok, params) -> {
            assertTrue(ok);
            logins.add(params);
        });
    }

    /**
     * Sends a login result holding only the given flag straight to the listener TencentUtility
     * registered, bypassing YSDKApi.login and the saved login.
     */
    private static void notifyLogin(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        YSDKApi.userListener.OnLoginNotify(ret);
    }

    /**
     * False when the latest dialog is some other kind or has been closed.
     */
    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof TencentLoginDialog && dialog.isShowing();
    }

    @Test
    public void firstLoginThroughDialogThenSecondSuccessReportsSession() {
        initial();
        // No saved login exists yet, so initial is expected to ask for an account.
        assertTrue(dialogShowing());
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "QQ", View.FIND_VIEWS_WITH_TEXT);
        // The QQ click passes type 1 to initLogin; YSDKApi.login answers synchronously with flag
        // 0, so the login map is already there on the next line.
        found.get(0).performClick();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        HashMap<String, String> first = logins.get(0);
        assertFalse(first.get("uid").isEmpty());
        assertEquals("qq", first.get("loginMode"));
        assertEquals(REDIRECT, first.get("redirectUrl"));
        // A first login made through the dialog is expected to be marked weak and to carry no
        // yybLoadSession.
        assertEquals("weak", first.get("from"));
        assertNull(first.get("yybLoadSession"));

        // A second login, now WeChat, made while a session is saved is expected to report wx with
        // yybLoadSession set to true.
        utility.initLogin(2);
        assertEquals("wx", logins.get(1).get("loginMode"));
        assertEquals("true", logins.get(1).get("yybLoadSession"));
    }

    @Test
    public void loginErrorPaths() {
        // With the listener field cleared and a null login listener passed, initial is expected to
        // register nothing and show no dialog.
        YSDKApi.userListener = null;
        utility.initial(activity, REDIRECT, null);
        assertNull(YSDKApi.userListener);
        assertNull(ShadowDialog.getLatestDialog());

        // Flag 1002 after the dialog is closed is expected to reopen it, and flag 2001 to show the
        // toast asking the player to upgrade WeChat.
        initial();
        utility.closeLoginDialog();
        notifyLogin(1002);
        assertTrue(dialogShowing());
        notifyLogin(2001);
        assertEquals("微信版本过低,升级微信后重新登录", ShadowToast.getTextOfLatestToast());

        // A QQ login succeeds, then the saved login is cleared and a bare flag 0 arrives; it is
        // expected to bring the log-in-again toast rather than a second map, so only one login
        // reaches the game.
        utility.initLogin(1);
        YSDKApi.logout();
        notifyLogin(0);
        assertEquals("请登录后重试~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logins.size());
    }

    @Test
    public void logoutTellsListenerAndNextInitialAsksForAccount() {
        List<Boolean> logouts = new ArrayList<>();
        Utils.setLogoutListener((ok, msg) -> logouts.add(ok));
        initial();
        utility.initLogin(1);
        assertFalse(dialogShowing());

        // logout is expected to return true and to call the listener exactly once, with success.
        assertTrue(utility.logout(activity));
        assertEquals(List.of(true), logouts);
        // With the session gone, initial is expected to show the account dialog again rather than
        // sign in silently.
        initial();
        assertTrue(dialogShowing());
    }

    @Test
    public void lifecycleIsForwardedAndDestroyStartsAFreshSession() {
        initial();
        utility.initLogin(1);
        // These calls only need to pass through without throwing.
        utility.onResume(activity);
        utility.onPause(activity);
        utility.onStop(activity);
        utility.onRestart(activity);
        utility.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        Intent intent = new Intent("wakeup");
        // onNewIntent is expected to put the intent on the Activity that was given to onCreate.
        utility.onNewIntent(intent);
        assertSame(intent, activity.getIntent());

        // After onDestroy a WeChat login is expected to come without yybLoadSession, as on a fresh
        // session, and the initial that follows reuses the saved wx login without showing the
        // dialog.
        utility.onDestroy(activity);
        utility.initLogin(2);
        assertNull(logins.get(1).get("yybLoadSession"));
        initial();
        assertEquals("wx", logins.get(2).get("loginMode"));
        assertNull(logins.get(2).get("yybLoadSession"));
    }

    @Test
    public void menubarAnswersAsWritten() {
        // quit is expected to answer false, leaving quitting to the game, while hasMenubar answers
        // true.
        assertFalse(utility.quit(activity));
        assertTrue(utility.hasMenubar());
    }

    @Test
    public void payMapsStatesAndNotifiesServer() throws Exception {
        List<String> notifications = new CopyOnWriteArrayList<>();
        CountDownLatch received = new CountDownLatch(2);
        // Port 0 lets the system pick a free port; the handler stores each form body, replies 200
        // with no body, and counts toward the two expected notifications.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            notifications.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.countDown();
        });
        server.start();
        // Sends the pay notifications to this local server; finally clears it so later tests do
        // not post here.
        System.setProperty("tencent.pay.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/_tencent_iap_fulfill");
        List<String> results = new ArrayList<>();
        // Each result becomes one space-separated line, so the assertions can split out the code
        // and the message.
        MobagePayCallback callback = new MobagePayCallback() {
            public void onSuccess(int code, String msg, String extra) { results.add("success " + code + " " + msg); }
            public void onCancel(int code, String msg, String extra) { results.add("cancel " + code + " " + msg); }
            public void onFaild(int code, String msg, String extra) { results.add("faild " + code + " " + msg + " " + extra); }
        };
        try {
            initial();
            utility.initLogin(1);
            String order = "{\"userId\":\"u1\",\"userKey\":\"k1\",\"zoneId\":\"1\",\"saveValue\":\"60\",\"orderId\":\"o1\"}";
            utility.pay(activity, order, callback);
            // An unpaid answer (payState 2) is expected as failure 400, with msg being the JSON
            // result; split(" ")[2] only picks that JSON out if it holds no spaces.
            assertTrue(results.get(0).startsWith("faild 400 "));
            assertEquals(2, new JSONObject(results.get(0).split(" ")[2]).getInt("payState"));

            // With a paid answer, recharge reports realSaveNum 60, parsed from saveValue "60", and
            // this is expected as success 200.
            YSDKApi.setAnswerPaid(true);
            utility.pay(activity, order, callback);
            assertTrue(results.get(1).startsWith("success 200 "));
            assertEquals(60, new JSONObject(results.get(1).split(" ")[2]).getInt("realSaveNum"));

            // Input that is not JSON is expected to fail with msg {} and a null extra; the latch
            // waits only for the two recharge notifications.
            utility.pay(activity, "not json", callback);
            assertEquals("faild 400 {} null", results.get(2));

            assertTrue(received.await(10, TimeUnit.SECONDS));
            // The unpaid notification is expected to use lowercase orderid, userid and userkey
            // form keys filled from the order JSON.
            String unpaid = notifications.stream().filter(n -> n.contains("payState=2")).findFirst().get();
            assertTrue(unpaid.contains("orderid=o1") && unpaid.contains("userid=u1") && unpaid.contains("userkey=k1"));
        } finally {
            System.clearProperty("tencent.pay.url");
            server.stop(0);
        }
    }

    @Test
    public void capturerCropsStatusBarAndCrashMessageUses24HourClock() throws Exception {
        initial();
        // The registered capturer is expected to leave out the status bar: full screen width, and
        // height equal to the screen height minus the top of the visible frame.
        Bitmap shot = YSDKApi.screenCapturer.caputureImage();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        assertEquals(metrics.widthPixels, shot.getWidth());
        assertEquals(metrics.heightPixels - frame.top, shot.getHeight());

        // A zone where it is now mid-afternoon, so a 12-hour clock would be 12 hours off.
        TimeZone saved = TimeZone.getDefault();
        // At 03:00 UTC, floorMod(15 - 3, 24) = 12, which gives UTC+12, where it is 15:00; at 20:00
        // UTC the result is floorMod(-5, 24) = 19, and since that is above 14 it becomes -5, again
        // 15:00 and inside the ±18 hours ZoneOffset allows.
        int offset = Math.floorMod(15 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        try {
            String message = YSDKApi.buglyListener.OnCrashExtMessageNotify();
            // The message is expected to end in a 19-character yyyy-MM-dd HH:mm:ss stamp in the
            // default zone, and the stamp must fall within one minute of now.
            Date stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(message.substring(message.length() - 19));
            assertTrue(Math.abs(stamp.getTime() - System.currentTimeMillis()) < 60_000);
        } finally {
            // The default time zone is JVM-wide, so it has to be restored for the tests that run
            // after this one.
            TimeZone.setDefault(saved);
        }
    }
}
