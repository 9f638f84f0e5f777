/*
 * Runs the whole channel flow once under Robolectric, in the order a game Activity would call it:
 * lifecycle start, registering the Activity and a logout listener, sign-in through the account
 * dialog, a payment, logout and lifecycle end. Every game-side callback prints to stdout, and
 * ShadowLog sends android.util.Log output there as well, so one run reads as a single log.
 * Assertions are left out, since the printed lines are the result.
 */
package com.sydelix.tencent;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.sydelix.alliance.MobageAlliance;
import com.sydelix.alliance.MobagePayCallback;
import com.sydelix.alliance.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part, as a game Activity hands its calls to the Tencent channel.
 * Run with: mvn -q test -Dtest=TencentExample -Dtencent.pay.url=http://127.0.0.1:PORT/_tencent_iap_fulfill
 */
@RunWith(RobolectricTestRunner.class)
public class TencentExample {

    @Test
    public void playTheGame() throws Exception {
        // Routes Log output, including TencentPayTask's reply line, to stdout.
        ShadowLog.stream = System.out;
        // setup() takes the Activity through create, start and resume, so it has a live window for
        // the dialog to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TencentUtility tencent = TencentUtility.getInstance();
        tencent.onCreate(activity);
        tencent.onResume(activity);
        // The same Activity serves as both the game Activity and the current one, as it would in a
        // single-Activity game.
        MobageAlliance.getInstance().setGameActivity(activity);
        MobageAlliance.getInstance().setCurrentActivity(activity);
        Utils.setLogoutListener((ok, msg) -> System.out.println("GAME logout: success=" + ok));

        // Nothing is signed in yet, so the account dialog is expected to appear; the lookup below
        // takes the latest dialog and clicks the first view whose text contains QQ, which is
        // sign-in type 1.
        tencent.initial(activity, "https://game.example/redirect",
                (ok, params) -> System.out.println("GAME login: success=" + ok + " params=" + params));
        ArrayList<View> qq = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(qq, "QQ", View.FIND_VIEWS_WITH_TEXT);
        qq.get(0).performClick();

        // The order JSON fields userId, userKey and orderId are the ones the unit test later finds
        // in the server notification.
        tencent.pay(activity, "{\"userId\":\"u1\",\"userKey\":\"k1\",\"zoneId\":\"1\",\"saveValue\":\"60\",\"orderId\":\"order-1\"}",
                new MobagePayCallback() {
                    public void onSuccess(int code, String msg, String extra) { System.out.println("GAME pay success " + code + " " + msg); }
                    public void onCancel(int code, String msg, String extra) { System.out.println("GAME pay cancel " + code + " " + msg); }
                    public void onFaild(int code, String msg, String extra) { System.out.println("GAME pay failed " + code + " " + msg + " " + extra); }
                });
        // The pay notification runs on AsyncTask's serial executor: wait until it is through.
        CountDownLatch notified = new CountDownLatch(1);
        // A serial executor runs tasks one at a time in submission order, so this countdown only
        // runs after the queued pay notification has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(notified::countDown);
        // The boolean result of await is ignored, so after ten seconds the run moves on whether or
        // not the notification finished.
        notified.await(10, TimeUnit.SECONDS);

        // The unit test expects logout to call the listener registered above, so a success line
        // should be printed here.
        tencent.logout(activity);
        tencent.onPause(activity);
        tencent.onStop(activity);
        tencent.onDestroy(activity);
    }
}
